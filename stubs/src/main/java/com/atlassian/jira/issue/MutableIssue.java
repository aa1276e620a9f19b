package com.atlassian.jira.issue;

/** Stand-in for the host's editable issue, the type of a transition's "issue". */
public interface MutableIssue extends Issue
{
}
