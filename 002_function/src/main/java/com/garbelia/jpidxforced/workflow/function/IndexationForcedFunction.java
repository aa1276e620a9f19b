/*
 * Acts as a Jira workflow post-function: each time it runs it calls release on the issue index
 * manager, turning an IndexException into a WorkflowException so the transition fails. A static
 * helper builds the OSWorkflow descriptor that points the workflow engine at this class by name.
 */
package com.garbelia.jpidxforced.workflow.function;

import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexManager;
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

    protected final IssueIndexManager issueIndexManager;
    protected final IssueManager      issueManager;

    /**
     * Both managers are supplied by the caller and kept in final fields, so they are fixed for the
     * life of the function.
     */
    public IndexationForcedFunction(IssueIndexManager _issueIndexManager,
            IssueManager _issueManager) {
        issueIndexManager = _issueIndexManager;
        issueManager = _issueManager;

    }

    /**
     * Releases the issue index when this jira workflow function is executed.
     * @throws WorkflowException  if the index could not be released
     */
    @SuppressWarnings({"rawtypes", "unused"})
    public void execute(Map _transientVars, Map _args, PropertySet _ps)
        throws WorkflowException {

        try {
            // The transient variables, arguments and property set are ignored; the call runs the
            // same way whatever the transition passes in.
            issueIndexManager.release();
        } catch (IndexException e) {
            e.printStackTrace();
            // Class.toString adds a "class " prefix, so the message starts "class
            // com.garbelia.jpidxforced.workflow.function.IndexationForcedFunction fails...".
            throw new WorkflowException(this.getClass().toString() +" fails to release reinxdexation",e);
        }
    }

    public static FunctionDescriptor makeDescriptor(String fieldName,
            String fieldValue, String fieldType) {

        DescriptorFactory factory = DescriptorFactory.getFactory();
        FunctionDescriptor descriptor = factory.createFunctionDescriptor();

        // any constant args here
        descriptor.setType("class");
        // With type "class", OSWorkflow reads the "class.name" argument to find the
        // FunctionProvider to load.
        descriptor.getArgs().put("class.name",
                IndexationForcedFunction.class.getName());

        return descriptor;
    }

}
