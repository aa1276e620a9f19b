/*
 * Declares an interface with no methods, implemented by ProductAccessorImpl.
 */
package com.garbelia.jpidxforced;

public interface ProductAccessor
{
}
