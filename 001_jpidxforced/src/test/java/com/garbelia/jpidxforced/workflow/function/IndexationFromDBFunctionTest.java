/*
 * Checks that IndexationFromDBFunction.execute takes the issue stored under "issue" in
 * transientVars and calls deIndex and then reIndex on it. It also checks that an IndexException
 * from the service does not escape execute, and that makeDescriptor names the class.
 */
package com.garbelia.jpidxforced.workflow.function;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexingService;
import com.opensymphony.workflow.loader.FunctionDescriptor;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.mockito.InOrder;

public class IndexationFromDBFunctionTest
{
    private final IssueIndexingService service = mock(IssueIndexingService.class);

    @Test
    public void deIndexesThenReIndexesTheTransitionsIssue() throws Exception
    {
        // A lambda fits because the stub MutableIssue has getKey as its only abstract method.
        MutableIssue issue = () -> "DEMO-1";
        Map<String, Object> transientVars = new HashMap<>();
        transientVars.put("issue", issue);
        new IndexationFromDBFunction(service, null, null, null).execute(transientVars, new HashMap(), null);
        // InOrder makes the test fail if reIndex is called before deIndex.
        InOrder order = inOrder(service);
        order.verify(service).deIndex(issue);
        order.verify(service).reIndex(issue);
    }

    @Test
    public void anIndexExceptionLetsTheTransitionComplete() throws Exception
    {
        // With no "issue" entry, deIndex gets null and throws. The test has no assertion, so it
        // passes only if execute returns normally.
        doThrow(new IndexException("no issue to index")).when(service).deIndex(null);
        new IndexationFromDBFunction(service, null, null, null).execute(new HashMap(), new HashMap(), null);
    }

    @Test
    public void makeDescriptorNamesThisClass()
    {
        FunctionDescriptor descriptor = IndexationFromDBFunction.makeDescriptor(null, null, null);
        assertEquals("class", descriptor.getType());
        assertEquals(IndexationFromDBFunction.class.getName(), descriptor.getArgs().get("class.name"));
    }
}
