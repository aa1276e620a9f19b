package com.atlassian.jira.issue.index;

/** Stand-in for the host's issue indexer: the plug-ins only keep it. */
public interface IssueIndexer
{
}
