package com.atlassian.jira.issue;

/** Stand-in for the host's issue manager: the plug-ins only keep it. */
public interface IssueManager
{
}
