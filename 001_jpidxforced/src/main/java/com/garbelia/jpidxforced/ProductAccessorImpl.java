/*
 * Implements ProductAccessor with no members beyond an empty constructor.
 */
package com.garbelia.jpidxforced;

public class ProductAccessorImpl implements ProductAccessor
{

    public ProductAccessorImpl()
    {

    }

}
