package com.atlassian.jira.ofbiz;

/** Stand-in for the host's database delegator: the plug-ins only look it up. */
public interface OfBizDelegator
{
}
