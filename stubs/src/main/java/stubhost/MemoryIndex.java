package stubhost;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.issue.index.IssueIndexingService;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the host's issue index: one entry per issue key, kept in memory. */
public class MemoryIndex implements IssueIndexingService, IssueIndexManager
{
    private final Map<String, String> entries = new TreeMap<>();
    private int builds;
    private int releases;

    public void deIndex(Issue issue) throws IndexException
    {
        entries.remove(keyOf(issue));
    }

    public void reIndex(Issue issue) throws IndexException
    {
        entries.put(keyOf(issue), "build " + ++builds);
    }

    public void release()
    {
        // This only counts calls, where the host's manager releases its open index resources.
        releases++;
    }

    private static String keyOf(Issue issue) throws IndexException
    {
        if (issue == null)
        {
            throw new IndexException("no issue to index");
        }
        return issue.getKey();
    }

    public String toString()
    {
        return "entries " + entries + ", released " + releases + " times";
    }
}
