package com.atlassian.jira.issue.index;

/** Stand-in for the host's index manager: only the release of the index is called. */
public interface IssueIndexManager
{
    void release() throws IndexException;
}
