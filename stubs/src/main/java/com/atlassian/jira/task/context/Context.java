package com.atlassian.jira.task.context;

/** Stand-in for the host's task context. */
public interface Context
{
    void setName(String name);
}
