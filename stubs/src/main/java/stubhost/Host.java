package stubhost;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.issue.index.IssueIndexingService;
import com.opensymphony.workflow.FunctionProvider;
import com.opensymphony.workflow.loader.FunctionDescriptor;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Stand-in for the host: loads a plug-in's descriptor and runs a transition on each issue key given. */
public class Host
{
    public static void main(String[] args) throws Exception
    {
        MemoryIndex index = new MemoryIndex();
        ComponentAccessor.register(IssueIndexingService.class, index);
        ComponentAccessor.register(IssueIndexManager.class, index);
        Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Host.class.getClassLoader().getResourceAsStream("atlassian-plugin.xml"));

        NodeList components = plugin.getElementsByTagName("component");
        for (int i = 0; i < components.getLength(); i++)
        {
            String name = ((Element) components.item(i)).getAttribute("class");
            System.out.println("component " + Class.forName(name).getConstructor().newInstance());
        }

        Map<FunctionProvider, Map> functions = new LinkedHashMap<>();
        NodeList functionClasses = plugin.getElementsByTagName("function-class");
        for (int i = 0; i < functionClasses.getLength(); i++)
        {
            FunctionDescriptor descriptor = (FunctionDescriptor) Class.forName(functionClasses.item(i).getTextContent().trim())
                .getMethod("makeDescriptor", String.class, String.class, String.class).invoke(null, null, null, null);
            Constructor<?> constructor = Class.forName((String) descriptor.getArgs().get("class.name")).getConstructors()[0];
            Class<?>[] types = constructor.getParameterTypes();
            Object[] injected = new Object[types.length];
            for (int j = 0; j < types.length; j++)
            {
                // A type that is not registered gets null here, where the host's dependency
                // injection would refuse to build the function.
                injected[j] = ComponentAccessor.getComponentOfType(types[j]);
            }
            functions.put((FunctionProvider) constructor.newInstance(injected), descriptor.getArgs());
        }

        for (String key : args.length > 0 ? args : new String[] { null })
        {
            Map<String, Object> transientVars = new HashMap<>();
            transientVars.put("issue", key == null ? null : (MutableIssue) () -> key);
            for (Map.Entry<FunctionProvider, Map> function : functions.entrySet())
            {
                // The property set is always null here, whereas the workflow engine passes one for
                // the workflow entry.
                function.getKey().execute(transientVars, function.getValue(), null);
                System.out.println(function.getKey().getClass().getName() + " on " + key + ": " + index);
            }
        }
    }
}
