package com.atlassian.jira.task.context;

/** Stand-in for the host's task context: only its name is set. */
public interface Context
{
    void setName(String name);
}
