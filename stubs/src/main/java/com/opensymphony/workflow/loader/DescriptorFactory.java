package com.opensymphony.workflow.loader;

/** Stand-in for the workflow engine's descriptor factory of 2.8, which 2.7.0 on Maven Central lacks. */
public class DescriptorFactory
{
    private static final DescriptorFactory factory = new DescriptorFactory();

    public static DescriptorFactory getFactory()
    {
        return factory;
    }

    public FunctionDescriptor createFunctionDescriptor()
    {
        return new FunctionDescriptor();
    }
}
