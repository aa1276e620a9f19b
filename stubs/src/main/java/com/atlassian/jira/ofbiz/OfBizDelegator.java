package com.atlassian.jira.ofbiz;

/** Stand-in for the host's database delegator. */
public interface OfBizDelegator
{
}
