package com.atlassian.jira.task.context;

/** Stand-in for the host's task contexts. */
public class Contexts
{
    public static Context nullContext()
    {
        return name -> { };
    }
}
