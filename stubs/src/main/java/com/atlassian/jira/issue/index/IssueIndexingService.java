package com.atlassian.jira.issue.index;

import com.atlassian.jira.issue.Issue;

/** Stand-in for the host's indexing service. */
public interface IssueIndexingService
{
    void deIndex(Issue issue) throws IndexException;

    void reIndex(Issue issue) throws IndexException;
}
