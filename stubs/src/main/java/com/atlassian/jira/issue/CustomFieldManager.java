package com.atlassian.jira.issue;

/** Stand-in for the host's custom field manager: the plug-ins only keep it. */
public interface CustomFieldManager
{
}
