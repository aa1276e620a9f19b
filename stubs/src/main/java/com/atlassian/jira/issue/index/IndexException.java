package com.atlassian.jira.issue.index;

/** Stand-in for the host's indexing failure. */
public class IndexException extends Exception
{
    public IndexException(String message)
    {
        super(message);
    }
}
