package com.atlassian.jira.issue;

/** Stand-in for the host's editable issue. */
public interface MutableIssue extends Issue
{
}
