/*
 * A workflow function that refreshes one issue's search index during a transition. execute takes
 * the issue from the transient variables under the key "issue", removes it from the index through
 * the injected indexing service and then indexes it again. An IndexException is printed and
 * swallowed, so the transition still completes. makeDescriptor builds a descriptor naming this
 * class, just as IndexationForcedFunction does.
 */
package com.garbelia.jpidxforced.workflow.function;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexer;
import com.atlassian.jira.issue.index.IssueIndexingService;
import com.atlassian.jira.task.context.Context;
import com.atlassian.jira.task.context.Contexts;
import com.opensymphony.module.propertyset.PropertySet;
import com.opensymphony.workflow.FunctionProvider;
import com.opensymphony.workflow.WorkflowException;
import com.opensymphony.workflow.loader.DescriptorFactory;
import com.opensymphony.workflow.loader.FunctionDescriptor;

import java.util.Map;

import org.apache.log4j.Logger;

/* Reindexation functions */

public class IndexationFromDBFunction implements FunctionProvider {
    private static final String FQCN = IndexationFromDBFunction.class.getName();
    private static final Logger log = Logger.getLogger(FQCN);

    protected final IssueIndexingService issueIndexingService;
    protected final IssueManager issueManager;
    private CustomFieldManager customFieldManager;
    private final IssueIndexer issueIndexer;


	/**
	 * All four collaborators come in through the constructor. execute calls only the indexing
	 * service among them.
	 */
	public IndexationFromDBFunction(IssueIndexingService _issueIndexingService, IssueManager _issueManager, CustomFieldManager _customFieldManager, IssueIndexer _issueIndexer)
	{
		issueIndexingService = _issueIndexingService;
        issueIndexer = _issueIndexer;
        issueManager = _issueManager;
        customFieldManager = _customFieldManager;
    }

	public void execute(Map _transientVars, Map _args, PropertySet _ps) throws WorkflowException
	{
        // The cast happens before any indexing. If the "issue" entry is not a MutableIssue, a
        // ClassCastException stops the function before the index is touched.
        final MutableIssue issue = (MutableIssue)_transientVars.get("issue");
        final Context context = Contexts.nullContext();
        context.setName("Issue");
		ComponentAccessor.getOfBizDelegator();
        IssueFactory issueFactory = ComponentAccessor.getComponentOfType(IssueFactory.class);

        try {

            // The order matters: the issue's existing index entry is removed first, then the issue
            // is indexed again.
            issueIndexingService.deIndex(issue);
            issueIndexingService.reIndex(issue);

        } catch (IndexException e) {
            // The exception is only printed and execute returns normally. Unlike
            // IndexationForcedFunction, which rethrows, an indexing error here does not fail the
            // transition.
            e.printStackTrace();

        }

	}

    /**
     * Builds a descriptor of type "class" whose "class.name" argument is this class's name. The
     * field parameters are not copied into it.
     */
    public static FunctionDescriptor makeDescriptor(String fieldName, String fieldValue, String fieldType)
	{
        DescriptorFactory factory = DescriptorFactory.getFactory();
        FunctionDescriptor descriptor = factory.createFunctionDescriptor();
        descriptor.setType("class");
        descriptor.getArgs().put("class.name", IndexationFromDBFunction.class.getName());
        return descriptor;
    }

}
