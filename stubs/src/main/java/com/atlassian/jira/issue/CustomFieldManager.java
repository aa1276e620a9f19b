package com.atlassian.jira.issue;

/** Stand-in for the host's custom field manager. */
public interface CustomFieldManager
{
}
