// Stand-in for the outside DTS servers: the repository (core.repositories.Repository) answering the
// findNode/findNodeRel walk of the client, and one translation pool "main" (core.pools.Pool) that
// translates tasks as the MT engine stand-in does (design/corba.md §7.5). Both are Ties over a
// java.lang.reflect.Proxy of the *Operations interface; calls nothing makes throw NO_IMPLEMENT.
package engines;

import biz.eltatec.DTS.core.Parameter;
import biz.eltatec.DTS.core.ParameterType;
import biz.eltatec.DTS.core.ParameterValue;
import biz.eltatec.DTS.core.RemoveReason;
import biz.eltatec.DTS.core.Task;
import biz.eltatec.DTS.core.TaskPrio;
import biz.eltatec.DTS.core.TaskState;
import biz.eltatec.DTS.core.pools.PoolOperations;
import biz.eltatec.DTS.core.pools.PoolPOATie;
import biz.eltatec.DTS.core.repositories.LinkTarget;
import biz.eltatec.DTS.core.repositories.Node;
import biz.eltatec.DTS.core.repositories.NotFound;
import biz.eltatec.DTS.core.repositories.PropValuePair;
import biz.eltatec.DTS.core.repositories.RepositoryOperations;
import biz.eltatec.DTS.core.repositories.RepositoryPOATie;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

final class Dts {
    static final String POOL = "main", HOST = "localhost";

    private final Directions dirs;
    private final Store store;
    private final List<String> paths = new ArrayList<>();
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final Map<String, AtomicBoolean> cancel = new ConcurrentHashMap<>();

    private Dts(Directions dirs, Store store) { this.dirs = dirs; this.store = store; }

    /** Activates the pool and the repository; returns the repository reference. */
    static org.omg.CORBA.Object start(ORB orb, POA poa, Directions dirs, Store store) throws Exception {
        Dts d = new Dts(dirs, store);
        PoolOperations pool = proxy(PoolOperations.class, d::pool);
        String poolIor = orb.object_to_string(poa.servant_to_reference(new PoolPOATie(pool)));
        String comp = "/Installed_Components/CompMan";
        d.node("/", "", new String[0], "Installed_Components", "Pools", "Engines");
        d.node("/Installed_Components", "", new String[0], "CompMan");
        d.node(comp, "", new String[0], HOST);
        d.node(comp + "/" + HOST, "", new String[0], "instances");
        d.node(comp + "/" + HOST + "/instances", "", new String[0], "Pool");
        d.node(comp + "/" + HOST + "/instances/Pool", "", new String[] {POOL, "1"});
        d.node("/Pools", "", new String[0], POOL);
        d.node("/Pools/" + POOL, poolIor, new String[] {"name", POOL, "host", HOST});
        d.node("/Engines", "", new String[0]);
        for (Map.Entry<String, Node> e : d.nodes.entrySet())
            for (LinkTarget l : e.getValue().lks) l.id = d.paths.indexOf((e.getKey().equals("/") ? "" : e.getKey()) + "/" + l.lbl) + 1;
        return poa.servant_to_reference(new RepositoryPOATie(proxy(RepositoryOperations.class, d::repository)));
    }

    private void node(String path, String ior, String[] props, String... links) {
        paths.add(path);
        PropValuePair[] pv = new PropValuePair[props.length / 2];
        for (int i = 0; i < pv.length; i++) pv[i] = new PropValuePair(props[2 * i], props[2 * i + 1]);
        LinkTarget[] lk = new LinkTarget[links.length];
        for (int i = 0; i < links.length; i++) lk[i] = new LinkTarget(links[i], 0);
        nodes.put(path, new Node(ior, pv, lk, paths.size()));
    }

    private Node find(String path) throws NotFound {
        String p = path == null ? "" : path.replaceAll("/+", "/").replaceAll("(.)/$", "$1");
        Node n = nodes.get(p.startsWith("/") ? p : "/" + p);
        if (n == null) throw new NotFound("no node " + path);
        return n;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler h) {
        InvocationHandler ih = (proxy, m, a) -> switch (m.getName()) {
            case "toString" -> type.getSimpleName() + " stand-in";
            case "hashCode" -> System.identityHashCode(proxy);
            case "equals" -> proxy == a[0];
            default -> h.call(m.getName(), a == null ? new Object[0] : a);
        };
        return (T) Proxy.newProxyInstance(Dts.class.getClassLoader(), new Class<?>[] {type}, ih);
    }

    private interface Handler { Object call(String op, Object[] a) throws Exception; }

    private Object repository(String op, Object[] a) throws Exception {
        switch (op) {
            case "findNode": return find((String) a[0]);
            case "findNodeRel": {
                Node n = (Node) a[0];
                String base = n.id >= 1 && n.id <= paths.size() ? paths.get(n.id - 1) : "/";
                return find(base + "/" + a[1]);
            }
            default: throw new NO_IMPLEMENT(op);
        }
    }

    private Object pool(String op, Object[] a) {
        switch (op) {
            case "executeTask": return execute((Task) a[0], (Integer) a[1]);
            case "removeTask": cancel.getOrDefault((String) a[0], new AtomicBoolean()).set(true); return null;
            default: throw new NO_IMPLEMENT(op);
        }
    }

    private static String str(String s) { return s == null ? "" : s; }

    /** Runs a TRANSLATE-TEXT task at once; fills every field of the returned task. */
    private Task execute(Task in, int lease) {
        long now = System.currentTimeMillis(), deadline = lease > 0 ? now + lease : Long.MAX_VALUE;
        Task t = new Task(str(in.m_id), str(in.m_service), TaskState.TS_RUNNING, in.m_prio == null ? TaskPrio.NONE : in.m_prio,
                in.m_inputParams == null ? new Parameter[0] : in.m_inputParams, new Parameter[0], in.m_created > 0 ? in.m_created : now,
                now, 0, 0, str(in.m_creator), POOL + "@" + HOST, RemoveReason.RR_NONE);
        AtomicBoolean stop = new AtomicBoolean();
        cancel.put(t.m_id, stop);
        try {
            Map<String, String> p = new LinkedHashMap<>();
            byte[] input = null;
            for (Parameter x : t.m_inputParams) {
                byte[] v = x.m_value == null || x.m_value.m_value == null ? new byte[0] : x.m_value.m_value;
                if ("INPUT".equals(x.m_name)) input = v;
                else p.put(x.m_name, new String(v, Charset.defaultCharset()));
            }
            String[] dir = dirs.resolve(p.get("TRANSLATION_DIRECTION"));
            if (dir == null || input == null) throw new IllegalArgumentException("no direction or no INPUT");
            Map<String, byte[]> out = Translator.run(p, input, dir[0], dir[1], store,
                    () -> stop.get() || System.currentTimeMillis() > deadline);
            t.m_outputParams = out.entrySet().stream()
                    .map(e -> new Parameter(e.getKey(), ParameterType.STRING_T, new ParameterValue(e.getValue()))).toArray(Parameter[]::new);
            t.m_state = TaskState.TS_DONE;
        } catch (Translator.Aborted e) {
            t.m_state = stop.get() ? TaskState.TS_ERROR : TaskState.TS_TIMEOUT;
            t.m_removedReason = stop.get() ? RemoveReason.RR_USER : RemoveReason.RR_LEASE;
            t.m_removed = System.currentTimeMillis();
        } catch (Exception e) {
            System.err.println("dts: task " + t.m_id + " failed: " + e);
            t.m_state = TaskState.TS_ERROR;
        } finally {
            cancel.remove(t.m_id, stop);
        }
        t.m_done = System.currentTimeMillis();
        return t;
    }
}
