package com.atlassian.jira.issue;

/** Stand-in for the host's issue factory: the plug-ins only look it up. */
public interface IssueFactory
{
}
