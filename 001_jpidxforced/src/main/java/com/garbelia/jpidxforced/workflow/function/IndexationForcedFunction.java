/*
 * A workflow function that releases the indexing service, with the service passed in through the
 * constructor. When a transition runs execute, it checks whether that service is also an
 * IssueIndexManager and, if so, calls release() on it. Otherwise it does nothing. A failed release
 * is printed and rethrown as a WorkflowException. makeDescriptor builds the descriptor a workflow
 * uses to point at this class.
 */
package com.garbelia.jpidxforced.workflow.function;

import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.issue.index.IssueIndexingService;
import com.opensymphony.module.propertyset.PropertySet;
import com.opensymphony.workflow.FunctionProvider;
import com.opensymphony.workflow.WorkflowException;
import com.opensymphony.workflow.loader.DescriptorFactory;
import com.opensymphony.workflow.loader.FunctionDescriptor;

import java.util.Map;

import org.apache.log4j.Logger;

public class IndexationForcedFunction implements FunctionProvider {
    private static final String FQCN = IndexationForcedFunction.class.getName();
    private static final Logger log = Logger.getLogger(FQCN);

    protected final IssueIndexingService issueIndexingService;
    protected final IssueManager issueManager;

    /**
     * Both references are final and are set only here.
     */
    public IndexationForcedFunction(IssueIndexingService _issueIndexingService, IssueManager _issueManager)
    {
        issueIndexingService = _issueIndexingService;
        issueManager = _issueManager;
    }

    /**
     * The result depends only on the runtime type of the injected indexing service. If that
     * service is not an IssueIndexManager, this method returns without doing anything.
     */
    public void execute(Map _transientVars, Map _args, PropertySet _ps) throws WorkflowException
    {
        try
        {
            // Release the index manager when the indexing service is one
            if (issueIndexingService instanceof IssueIndexManager)
            {
                IssueIndexManager iim = (IssueIndexManager) issueIndexingService;
                // An IndexException from release() is caught below, so callers see only a
                // WorkflowException.
                iim.release();
            }
        }
        catch (IndexException e)
        {
            e.printStackTrace();
            // The message starts with the class name, and the original exception is kept as the
            // cause, so the workflow engine reports the failure.
            throw new WorkflowException(getClass().toString() + " fails to release reinxdexation", e);
        }
    }

    /**
     * Returns a descriptor of type "class" whose "class.name" argument is this class's fully
     * qualified name. The three string parameters are not placed in the descriptor.
     */
    public static FunctionDescriptor makeDescriptor(String fieldName, String fieldValue, String fieldType)
    {
        DescriptorFactory factory = DescriptorFactory.getFactory();
        FunctionDescriptor descriptor = factory.createFunctionDescriptor();
        descriptor.setType("class");
        descriptor.getArgs().put("class.name", IndexationForcedFunction.class.getName());
        return descriptor;
    }

}
