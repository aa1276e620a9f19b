package com.atlassian.jira.issue.index;

/** Stand-in for the host's issue indexer. */
public interface IssueIndexer
{
}
