package com.atlassian.jira.issue;

/** Stand-in for the host's issue manager. */
public interface IssueManager
{
}
