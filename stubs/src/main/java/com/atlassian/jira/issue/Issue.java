package com.atlassian.jira.issue;

/** Stand-in for the host's issue. */
public interface Issue
{
    String getKey();
}
