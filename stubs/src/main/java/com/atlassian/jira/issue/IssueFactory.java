package com.atlassian.jira.issue;

/** Stand-in for the host's issue factory. */
public interface IssueFactory
{
}
