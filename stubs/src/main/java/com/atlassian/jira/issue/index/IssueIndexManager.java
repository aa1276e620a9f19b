package com.atlassian.jira.issue.index;

/** Stand-in for the host's index manager. */
public interface IssueIndexManager
{
    void release() throws IndexException;
}
