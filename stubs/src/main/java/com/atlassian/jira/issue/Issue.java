package com.atlassian.jira.issue;

/** Stand-in for the host's issue: only its key is read. */
public interface Issue
{
    String getKey();
}
