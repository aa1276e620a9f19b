/*
 * Checks the IndexationForcedFunction that is built on an IssueIndexManager directly. execute must
 * call release, and an IndexException from release must surface as a WorkflowException whose root
 * cause is that same exception. makeDescriptor must return a "class" descriptor whose class.name
 * argument is the function's class name.
 */
package com.garbelia.jpidxforced.workflow.function;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.opensymphony.workflow.WorkflowException;
import com.opensymphony.workflow.loader.FunctionDescriptor;

import java.util.HashMap;

import org.junit.Test;

public class IndexationForcedFunctionTest {

    /**
     * A plain mock is enough because this constructor takes the manager type itself, so no extra
     * interface or cast is needed.
     */
    private final IssueIndexManager indexManager = mock(IssueIndexManager.class);

    @Test
    public void releasesTheIndex() throws Exception {
        new IndexationForcedFunction(indexManager, null).execute(new HashMap(), new HashMap(), null);
        verify(indexManager).release();
    }

    @Test
    public void aFailedReleaseFailsTheTransitionWithTheIndexException() throws Exception {
        IndexException failure = new IndexException("locked");
        doThrow(failure).when(indexManager).release();
        WorkflowException e = assertThrows(WorkflowException.class,
                () -> new IndexationForcedFunction(indexManager, null).execute(new HashMap(), new HashMap(), null));
        // assertSame requires the very exception that was thrown, not an equal one or a new one
        // with the same message.
        assertSame(failure, e.getRootCause());
    }

    @Test
    public void makeDescriptorNamesThisClass() {
        FunctionDescriptor descriptor = IndexationForcedFunction.makeDescriptor(null, null, null);
        assertEquals("class", descriptor.getType());
        assertEquals(IndexationForcedFunction.class.getName(), descriptor.getArgs().get("class.name"));
    }
}
