package com.atlassian.jira.component;

import com.atlassian.jira.ofbiz.OfBizDelegator;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's component registry. */
public class ComponentAccessor
{
    private static final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * The host's accessor lacks this; its container registers components.
     */
    public static <T> void register(Class<T> type, T component)
    {
        components.put(type, component);
    }

    public static <T> T getComponentOfType(Class<T> type)
    {
        return type.cast(components.get(type));
    }

    public static OfBizDelegator getOfBizDelegator()
    {
        return getComponentOfType(OfBizDelegator.class);
    }
}
