package com.atlassian.jira.task.context;

/** Stand-in for the host's task contexts: the null context keeps no name. */
public class Contexts
{
    public static Context nullContext()
    {
        return name -> { };
    }
}
