/*
 * The library-name step of the build (run by app/pom.xml; Java 17 source-file program on ASM).
 *
 * The first commit calls the served libraries through R8's short names (s0.o_2, f31, ...) and through
 * invented names (SavedStateWriter, runtime.Composer, ...). libmap/*.map sends each such class to its
 * served class and each used member to a served member or to a static bridge in libmap/bridges.
 *
 *   java -cp <class path> LibMap.java stubs <map dir> <out dir>
 *       writes a compile-only Java class for every mapped name, so that the sources compile unchanged;
 *       the mapping travels in @libmap.Stub / @libmap.To annotations on those classes.
 *   java -cp <class path> LibMap.java remap <classes dir>
 *       after compiling: rewrites every compiled class to call the served library (types renamed,
 *       members renamed or sent to bridges, field reads turned into getter calls), deletes the
 *       compile-only classes, then checks that every reference resolves in the served jars and
 *       fails the build with the list of those that do not.
 *
 * Map format (one file per library area; '#' starts a comment):
 *   [abstract|final] class|interface <alias>[<T..>] [extends ..] [implements ..] => <served class>|-
 *       <Java member declaration> => <target>
 *   A class line at column 0, members indented. "-" stands for no served class (an R8-merged holder
 *   of statics; the type itself becomes Object). Members:
 *       [static] <type> <name>(<params>) => <target> [override]   a method
 *       [static] <type> <name> => <read target>[/<write target>]    a field
 *       new(<params>) => <target>                                   a constructor
 *       super(<args>)                                               arguments of the stub's super calls
 *       | <Java text>                                                copied into the stub as it is
 *   Targets: <name> (same served class), <name>() (a field read as a getter, or written through a
 *   setter), <Owner>.<name> (a static member of another served class; an instance member's receiver
 *   becomes the first argument), @<Bridge>.<name> (a static method of libmap.<Bridge>, real types,
 *   receiver first; a constructor's bridge returns the object). No target: the same name. A field
 *   that is only written maps as "=> /<write target>".
 *   "override" also writes <target> into the stub, calling <name>, so that sources implementing the
 *   alias need not implement the served abstract method: their <name> becomes <target>.
 */

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

/**
 * Generates compile-only Java stubs from the map files, then rewrites the compiled bytecode
 * against the served libraries. Gen parses each map line into a Cls record and prints one source
 * file per alias. The member targets travel only in the Stub and To annotations; Remap reads them
 * back from the compiled stubs into Member and Spec objects. Remap loads every class under its
 * pre-remap name, rewrites member instructions, and renames types and members through Names. Only
 * then does it build an Index over the renamed classes for target checks, opcode fixing,
 * verification and writing. Errors accumulate in lists and stop each mode before any stub or
 * remapped class is written.
 */
public class LibMap {
    public static void main(String[] args) throws Exception {
        if (args.length == 3 && args[0].equals("stubs")) {
            Gen.run(Path.of(args[1]), Path.of(args[2]));
        } else if (args.length == 2 && args[0].equals("remap")) {
            // run returns 1 when any reference fails to resolve and 0 after writing, so its result
            // becomes the process exit status; stubs mode reports map errors by throwing instead.
            System.exit(new Remap(Path.of(args[1])).run());
        } else {
            System.err.println("usage: LibMap stubs <map dir> <out dir> | LibMap remap <classes dir>");
            System.exit(2);
        }
    }

    /**
     * Returns the index of the first occurrence of token outside any <> or () nesting, or -1.
     * Example: for "Map<A, B> x" and " ", the space inside <> is skipped and 9 is returned; a
     * token starting with a bracket never matches because brackets only change depth.
     */
    static int depthSplitIndex(String s, String token) {
        int depth = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '<' || c == '(') depth++;
            else if (c == '>' || c == ')') depth--;
            else if (depth == 0 && s.startsWith(token, i)) return i;
        }
        return -1;
    }

    /**
     * Splits at commas that are outside <> and (), trimming each piece; only a blank final piece
     * is dropped. Example: "Map<K, V> m, int n" gives ["Map<K, V> m", "int n"], and "" gives an
     * empty list, which is how "()" yields no parameters.
     */
    static List<String> splitTop(String s) {
        List<String> out = new ArrayList<>();
        int depth = 0, start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '<' || c == '(') depth++;
            else if (c == '>' || c == ')') depth--;
            else if (c == ',' && depth == 0) {
                out.add(s.substring(start, i).trim());
                start = i + 1;
            }
        }
        if (!s.substring(start).isBlank()) out.add(s.substring(start).trim());
        return out;
    }

    /* ------------------------------------------------------------------ stubs */
    static final class Gen {
        /**
         * One parsed class line plus its members. mods is "" or ends in a space, tparams is "" or
         * the full <...> text, real is the served class or "-", and superArgs stays null without a
         * super line. body holds finished Java lines that may still contain $SIMPLE and $SUPER.
         */
        static final class Cls {
            String file; int line; String mods, kind, alias, tparams = "", rest, real, superArgs;
            List<String> body = new ArrayList<>();
        }

        /**
         * Parses every map before writing any stub, so a single bad line leaves only the two
         * annotation files in the output directory.
         */
        static void run(Path mapDir, Path out) throws IOException {
            if (Files.exists(out)) {
                try (Stream<Path> w = Files.walk(out)) {
                    // Reverse order deletes files before the directories that contain them; the
                    // output directory itself is kept.
                    w.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(out)).forEach(p -> p.toFile().delete());
                }
            }
            Files.createDirectories(out.resolve("libmap"));
            Files.writeString(out.resolve("libmap/Stub.java"), annotation("Stub"));
            Files.writeString(out.resolve("libmap/To.java"), annotation("To"));
            List<Path> maps;
            try (Stream<Path> s = Files.list(mapDir)) {
                // Sorting fixes the processing order, so "mapped twice" is always reported at the
                // later file or line.
                maps = s.filter(p -> p.toString().endsWith(".map")).sorted().collect(Collectors.toList());
            }
            Map<String, Cls> all = new LinkedHashMap<>();
            List<String> errors = new ArrayList<>();
            for (Path map : maps) {
                Cls cur = null;
                List<String> lines = Files.readAllLines(map);
                for (int n = 0; n < lines.size(); n++) {
                    String raw = lines.get(n);
                    String where = map.getFileName() + ":" + (n + 1);
                    String t = raw.strip();
                    // Verbatim lines are handled before '#' is stripped, so their Java text may
                    // contain '#', and they need no indentation.
                    if (t.startsWith("|")) {
                        if (cur == null) errors.add(where + ": member line outside a class");
                        else cur.body.add("    " + t.substring(1).strip());
                        continue;
                    }
                    // Everything after the first '#' is dropped from class and member lines, even
                    // inside quotes.
                    int hash = t.indexOf('#');
                    if (hash >= 0) t = t.substring(0, hash).strip();
                    if (t.isEmpty()) continue;
                    try {
                        // raw cannot be empty here because t is not empty, so charAt(0) is safe; a
                        // non-space first character marks a class line.
                        if (!Character.isWhitespace(raw.charAt(0))) {
                            cur = header(t);
                            cur.file = map.getFileName().toString();
                            cur.line = n + 1;
                            // The later declaration replaces the earlier one in the map, but the
                            // duplicate is always reported, so no stubs are written.
                            if (all.put(cur.alias, cur) != null) errors.add(where + ": " + cur.alias + " is mapped twice");
                        } else if (cur == null) {
                            errors.add(where + ": member line outside a class");
                        } else {
                            member(cur, t);
                        }
                    } catch (RuntimeException e) {
                        errors.add(where + ": " + e.getMessage());
                    }
                }
            }
            if (!errors.isEmpty()) {
                errors.forEach(System.err::println);
                throw new IllegalStateException(errors.size() + " errors in the library-name map");
            }
            for (Cls c : all.values()) {
                // header guarantees a dot, so the split always works. Example: alias
                // "runtime.Composer" is written to runtime/Composer.java in package runtime.
                int dot = c.alias.lastIndexOf('.');
                String pkg = c.alias.substring(0, dot), simple = c.alias.substring(dot + 1);
                Path f = out.resolve(pkg.replace('.', '/')).resolve(simple + ".java");
                Files.createDirectories(f.getParent());
                StringBuilder sb = new StringBuilder();
                sb.append("// Compile-only stand-in generated by libmap/LibMap.java from libmap/").append(c.file).append(':')
                  .append(c.line).append("; the remap step replaces it by ").append(c.real).append(".\n");
                sb.append("package ").append(pkg).append(";\n\n");
                sb.append("@libmap.Stub(\"").append(c.real).append("\")\n");
                // mods already ends in a space, giving for example "public abstract class Foo<T>
                // extends Bar {".
                sb.append("public ").append(c.mods).append(c.kind).append(' ').append(simple).append(c.tparams)
                  .append(c.rest.isEmpty() ? "" : " " + c.rest).append(" {\n");
                // Placeholders are replaced in every body line, including copied | lines. Example:
                // a line "super(0, null)" makes $SUPER become "super(0, null);", and without such
                // a line it becomes empty.
                for (String b : c.body) sb.append(b.replace("$SIMPLE", simple).replace("$SUPER", c.superArgs == null ? "" : "super(" + c.superArgs + ");")).append('\n');
                sb.append("}\n");
                Files.writeString(f, sb.toString());
            }
            System.out.println("libmap: " + all.size() + " compile-only classes from " + maps.size() + " map files");
        }

        /**
         * CLASS retention keeps the value in the class file as an invisible annotation, which is
         * exactly where Remap reads it back, without it being visible at run time.
         */
        static String annotation(String name) {
            return "// Compile-only annotation of the library-name step (libmap/LibMap.java); removed after the remap.\n"
                + "package libmap;\n\n@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)\n"
                + "public @interface " + name + " {\n    String value();\n}\n";
        }

        /**
         * The served class is taken after the last "=>". Example: "abstract class a.B<T extends C>
         * extends D => x.Y" gives mods "abstract ", kind class, alias a.B, tparams "<T extends
         * C>", rest "extends D" and real x.Y.
         */
        static Cls header(String t) {
            int arrow = t.lastIndexOf("=>");
            if (arrow < 0) throw new IllegalArgumentException("class line without '=> <served class>'");
            Cls c = new Cls();
            c.real = t.substring(arrow + 2).strip();
            String decl = t.substring(0, arrow).strip();
            StringBuilder mods = new StringBuilder();
            while (true) {
                // Modifiers are accepted in any order and repeated ones are kept as written.
                if (decl.startsWith("abstract ")) { mods.append("abstract "); decl = decl.substring(9).strip(); }
                else if (decl.startsWith("final ")) { mods.append("final "); decl = decl.substring(6).strip(); }
                else break;
            }
            c.mods = mods.toString();
            if (decl.startsWith("interface ")) c.kind = "interface";
            else if (decl.startsWith("class ")) c.kind = "class";
            else throw new IllegalArgumentException("class line must start with class or interface");
            decl = decl.substring(c.kind.length()).strip();
            int i = 0;
            while (i < decl.length() && (Character.isJavaIdentifierPart(decl.charAt(i)) || decl.charAt(i) == '.')) i++;
            c.alias = decl.substring(0, i);
            if (!c.alias.contains(".")) throw new IllegalArgumentException("alias " + c.alias + " has no package");
            decl = decl.substring(i);
            if (decl.startsWith("<")) {
                // Depth counting keeps nested bounds such as <T extends List<U>> whole. If the
                // brackets never balance, substring throws and run reports the exception at this
                // map line.
                int depth = 0, j = 0;
                for (; j < decl.length(); j++) {
                    if (decl.charAt(j) == '<') depth++;
                    if (decl.charAt(j) == '>' && --depth == 0) break;
                }
                c.tparams = decl.substring(0, j + 1);
                decl = decl.substring(j + 1);
            }
            c.rest = decl.strip();
            return c;
        }

        /**
         * Appends the Java lines for one member line to c.body, or records super arguments; it
         * throws IllegalArgumentException for shapes the stub cannot express.
         */
        static void member(Cls c, String t) {
            boolean itf = c.kind.equals("interface");
            if (t.startsWith("super(")) {
                // The last ')' is used so that nested calls in the arguments stay intact, for
                // example "super(f(1), 2)" stores "f(1), 2".
                c.superArgs = t.substring(6, t.lastIndexOf(')'));
                return;
            }
            String decl = t, spec = "";
            // The first "=>" splits the line, unlike header, which uses the last one. With no
            // arrow the spec stays empty, no @To is written, and Remap treats the member as
            // unmapped.
            int arrow = t.indexOf("=>");
            if (arrow >= 0) {
                decl = t.substring(0, arrow).strip();
                spec = t.substring(arrow + 2).strip();
            }
            boolean override = false;
            // Nine characters is the length of " override"; the suffix is removed before the spec
            // becomes the annotation text.
            if (spec.endsWith(" override")) {
                override = true;
                spec = spec.substring(0, spec.length() - 9).strip();
            }
            // The whole spec, including any "/write" part and "()" suffix, goes verbatim into the
            // annotation for Spec.parse to split later.
            String ann = spec.isEmpty() ? "" : "@libmap.To(\"" + spec + "\") ";
            // A declaration ending in ')' is a method or constructor; anything else is a field.
            if (decl.endsWith(")")) {
                int open = matchingOpen(decl);
                String params = decl.substring(open + 1, decl.length() - 1);
                String head = decl.substring(0, open).strip();
                List<String> ps = new ArrayList<>(), names = new ArrayList<>();
                int k = 0;
                for (String p : splitTop(params)) {
                    // A parameter keeps its own name only when it has a top-level space followed
                    // by an identifier and is not a bare varargs type; otherwise it gets a<k> from
                    // its position. Example: "int x, List<String>" becomes "int x, List<String>
                    // a1", and "String..." becomes "String... a0".
                    int sp = lastTopSpace(p);
                    String last = sp < 0 ? "" : p.substring(sp + 1);
                    if (sp > 0 && last.chars().allMatch(Character::isJavaIdentifierPart) && !p.endsWith("...")) {
                        ps.add(p);
                        names.add(last);
                    } else {
                        ps.add(p + " a" + k);
                        names.add("a" + k);
                    }
                    k++;
                }
                String plist = String.join(", ", ps);
                if (head.equals("new")) {
                    if (itf) throw new IllegalArgumentException("constructor in an interface");
                    // An unmapped constructor is still annotated "<init>", a rename to the same
                    // name, so checkTargets verifies the served class has that constructor.
                    // Constructors the compiler adds by itself carry no annotation and are skipped
                    // there.
                    c.body.add("    " + (spec.isEmpty() ? "@libmap.To(\"<init>\") " : ann) + "public $SIMPLE(" + plist + ") { $SUPER }");
                    return;
                }
                // lastTopSpace ignores spaces inside <>, so "static <T> List<T> of" splits as
                // front "static <T> List<T>" and name "of".
                int sp = lastTopSpace(head);
                if (sp < 0) throw new IllegalArgumentException("method without a return type: " + decl);
                String name = head.substring(sp + 1), front = head.substring(0, sp).strip();
                // Padding with spaces makes the word test exact, so a type such as "staticFoo" is
                // not taken as the keyword.
                boolean isStatic = (" " + front + " ").contains(" static ");
                boolean isAbstract = (" " + front + " ").contains(" abstract ");
                // ret keeps leading type parameters for the declaration; retType drops them and is
                // only used to test for void.
                String ret = front.replaceAll("\\b(static|abstract)\\b", "").strip();
                String retType = ret.replaceFirst("^<.*>\\s*", "");
                // Static methods and concrete class methods get a body that throws; abstract class
                // methods and non-static interface methods become abstract declarations.
                String body = isStatic || (!itf && !isAbstract) ? " { throw null; }" : ";";
                // Interface members are implicitly public, so only static is written there. Class
                // members get an explicit public and static or abstract.
                String access = itf ? (isStatic ? "static " : "") : "public " + (isStatic ? "static " : isAbstract ? "abstract " : "");
                c.body.add("    " + ann + access + ret + " " + name + "(" + plist + ")" + body);
                // The forwarding method lives in the stub itself, so the spec must be a plain
                // served name. Example: "void onFoo(int x) => a override" also writes "public void
                // a(int x) { onFoo(x); }".
                if (override) {
                    if (spec.isEmpty() || spec.contains(".") || spec.contains("@")) throw new IllegalArgumentException("override needs a plain name");
                    String call = name + "(" + String.join(", ", names) + ");";
                    c.body.add("    " + (itf ? "default " : "public ") + ret + " " + spec + "(" + plist + ") { "
                        + (retType.equals("void") ? call : "return " + call) + " }");
                }
                return;
            }
            // Java makes interface fields implicitly static final and needing an initializer,
            // which the plain field text below cannot satisfy.
            if (itf) throw new IllegalArgumentException("field in an interface stub: make it a class");
            int sp = lastTopSpace(decl);
            if (sp < 0) throw new IllegalArgumentException("field without a type: " + decl);
            // The declaration is copied as written, so "static int count => count()" produces
            // "@libmap.To("count()") public static int count;".
            c.body.add("    " + ann + "public " + decl + ";");
        }

        /**
         * Scans from the end and returns the '(' that balances the final ')'. Example: "f(Runnable
         * r)" gives 1.
         */
        static int matchingOpen(String s) {
            int depth = 0;
            for (int i = s.length() - 1; i >= 0; i--) {
                if (s.charAt(i) == ')') depth++;
                if (s.charAt(i) == '(' && --depth == 0) return i;
            }
            throw new IllegalArgumentException("unbalanced parentheses: " + s);
        }

        /**
         * Returns the last space outside <>, or -1; parentheses do not count here, unlike in
         * splitTop. Example: "Map<K, V> m" gives 9.
         */
        static int lastTopSpace(String s) {
            int depth = 0, found = -1;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '<') depth++;
                else if (c == '>') depth--;
                else if (c == ' ' && depth == 0) found = i;
            }
            return found;
        }
    }

    /* ------------------------------------------------------------------ remap */
    static final class Spec {
        enum Kind { RENAME, STATIC, GETTER, BRIDGE, NONE }
        final Kind kind; final String owner, name; final boolean call;

        Spec(Kind kind, String owner, String name, boolean call) {
            this.kind = kind; this.owner = owner; this.name = name; this.call = call;
        }

        static Spec parse(String s) {
            s = s.strip();
            if (s.isEmpty()) return new Spec(Kind.NONE, null, null, false);
            // The "()" suffix is removed first, so "Owner.get()" becomes STATIC with call set and
            // "get()" becomes GETTER. A bridge always counts as a call.
            boolean call = s.endsWith("()");
            if (call) s = s.substring(0, s.length() - 2);
            if (s.startsWith("@")) {
                String q = s.substring(1);
                int dot = q.lastIndexOf('.');
                if (dot < 0) throw new IllegalArgumentException("bridge without a class: " + s);
                String owner = q.substring(0, dot);
                // A bare bridge class is placed in package libmap. Example: "@Saved.read" gives
                // owner libmap/Saved and name read, while "@a.b.C.f" keeps owner a/b/C.
                if (!owner.contains(".")) owner = "libmap." + owner;
                return new Spec(Kind.BRIDGE, owner.replace('.', '/'), q.substring(dot + 1), true);
            }
            int dot = s.lastIndexOf('.');
            if (dot >= 0) return new Spec(Kind.STATIC, s.substring(0, dot).replace('.', '/'), s.substring(dot + 1), call);
            return new Spec(call ? Kind.GETTER : Kind.RENAME, null, s, call);
        }
    }

    static final class Member {
        final String stub, name, desc; final boolean isStatic; final Spec read, write;

        Member(String stub, String name, String desc, boolean isStatic, String spec) {
            this.stub = stub; this.name = name; this.desc = desc; this.isStatic = isStatic;
            if (spec == null) {
                read = write = null;
            } else {
                // The first '/' separates the read target from the write target. Example: "/set()"
                // gives a NONE read and a GETTER write.
                int slash = spec.indexOf('/');
                read = Spec.parse(slash < 0 ? spec : spec.substring(0, slash));
                // Without a slash, writes reuse the read target only for a rename or a plain
                // static field. A getter or bridge read yields a null write spec, so a field write
                // through it is reported in rewriteMembers.
                write = slash < 0 ? (read.kind == Spec.Kind.RENAME || read.kind == Spec.Kind.STATIC && !read.call ? read : null)
                    : Spec.parse(spec.substring(slash + 1));
            }
        }
    }

    /** What a class declares, in one naming space (before or after the remap). */
    static final class Info {
        /**
         * Method keys are name plus descriptor, such as "run()V"; field keys are name:descriptor,
         * such as "count:I". Values are the access flags.
         */
        final String name, superName; final String[] interfaces; final int access;
        final Map<String, Integer> methods = new HashMap<>(), fields = new HashMap<>();

        Info(ClassNode cn) {
            name = cn.name; superName = cn.superName; access = cn.access;
            interfaces = cn.interfaces.toArray(new String[0]);
            for (MethodNode m : cn.methods) methods.put(m.name + m.desc, m.access);
            for (FieldNode f : cn.fields) fields.put(f.name + ":" + f.desc, f.access);
        }

        boolean isInterface() { return (access & Opcodes.ACC_INTERFACE) != 0; }
    }

    static final class Remap {
        final Path dir;
        /**
         * Non-stub classes by internal name. A TreeMap keeps the processing and output order
         * stable.
         */
        final Map<String, ClassNode> app = new TreeMap<>();
        /**
         * Class file paths by internal name. App class names never enter typeMap, so the same keys
         * serve the remapped classes.
         */
        final Map<String, Path> files = new HashMap<>();
        /**
         * Stub internal name to served internal name; "-" stubs map to java/lang/Object.
         */
        final Map<String, String> typeMap = new HashMap<>();
        /**
         * Declarations of every compiled class, stubs included, under pre-remap names; find walks
         * these.
         */
        final Map<String, Info> pre = new HashMap<>();
        /**
         * Per stub, every declared field and method keyed as in Info, including compiler-added
         * ones with null specs.
         */
        final Map<String, Map<String, Member>> stubMembers = new HashMap<>();
        final Set<String> stubs = new TreeSet<>();
        /**
         * Classes whose NEW/DUP pairs were removed, so their stack map frames no longer fit and
         * must be recomputed.
         */
        final Set<String> framesToCompute = new HashSet<>();
        final List<String> errors = new ArrayList<>();
        Index index;

        Remap(Path dir) { this.dir = dir; }

        int run() throws IOException {
            try (Stream<Path> w = Files.walk(dir)) {
                for (Path p : w.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                    ClassNode cn = new ClassNode();
                    // Flags 0 keep code, debug data and frames, so classes not in framesToCompute
                    // can be written back with their original frames.
                    new ClassReader(Files.readAllBytes(p)).accept(cn, 0);
                    files.put(cn.name, p);
                    pre.put(cn.name, new Info(cn));
                    // A class counts as a stub only through its invisible Stub annotation,
                    // whatever its name.
                    String real = annotationValue(cn.invisibleAnnotations, "Llibmap/Stub;");
                    if (real != null) {
                        stubs.add(cn.name);
                        typeMap.put(cn.name, real.equals("-") ? "java/lang/Object" : real.replace('.', '/'));
                        Map<String, Member> ms = new HashMap<>();
                        for (FieldNode f : cn.fields) {
                            ms.put(f.name + ":" + f.desc, new Member(cn.name, f.name, f.desc, (f.access & Opcodes.ACC_STATIC) != 0,
                                annotationValue(f.invisibleAnnotations, "Llibmap/To;")));
                        }
                        for (MethodNode m : cn.methods) {
                            ms.put(m.name + m.desc, new Member(cn.name, m.name, m.desc, (m.access & Opcodes.ACC_STATIC) != 0,
                                annotationValue(m.invisibleAnnotations, "Llibmap/To;")));
                        }
                        stubMembers.put(cn.name, ms);
                    } else if (!cn.name.equals("libmap/Stub") && !cn.name.equals("libmap/To")) {
                        app.put(cn.name, cn);
                    }
                }
            }
            Remapper remapper = new Names();
            Map<String, ClassNode> out = new TreeMap<>();
            for (ClassNode cn : app.values()) {
                // Member rewriting must precede the ClassRemapper pass, because find needs the
                // stub owners as compiled.
                for (MethodNode m : cn.methods) rewriteMembers(cn, m);
                ClassNode mapped = new ClassNode();
                // ClassRemapper renames types through Names.map and member names through the Names
                // overrides, including method declarations in app classes that override stub
                // methods.
                cn.accept(new ClassRemapper(mapped, remapper));
                out.put(mapped.name, mapped);
            }
            // The Index is built only from renamed classes, so every later lookup uses served
            // names.
            index = new Index(dir, out);
            checkTargets(remapper);
            // Opcodes are fixed after renaming because a served owner can be an interface where
            // the stub was a class, or the reverse.
            for (ClassNode cn : out.values()) fixOpcodes(cn);
            for (ClassNode cn : out.values()) verify(cn);
            // Nothing has been written yet, so a failed check leaves the compiled classes and
            // stubs as they were.
            if (!errors.isEmpty()) {
                System.err.println("libmap: " + errors.size() + " references do not resolve in the served libraries:");
                new TreeSet<>(errors).forEach(e -> System.err.println("  " + e));
                return 1;
            }
            for (ClassNode cn : out.values()) {
                boolean frames = framesToCompute.contains(cn.name);
                // Frames are computed only where rewriteMembers required it; other classes keep
                // the frames read from disk.
                ClassWriter cw = new ClassWriter(frames ? ClassWriter.COMPUTE_FRAMES : 0) {
                    // COMPUTE_FRAMES needs common super classes; answering from the Index avoids
                    // ASM's default, which loads classes through a class loader.
                    @Override
                    protected String getCommonSuperClass(String a, String b) { return index.commonSuper(a, b); }
                };
                cn.accept(cw);
                Files.write(files.get(cn.name), cw.toByteArray());
            }
            // The stub class files are deleted so only served classes remain to be referenced.
            for (String s : stubs) Files.delete(files.get(s));
            for (String s : List.of("libmap/Stub", "libmap/To")) if (files.containsKey(s)) Files.delete(files.get(s));
            try (Stream<Path> w = Files.walk(dir)) {
                // File.delete fails on non-empty directories, so only directories left empty, such
                // as packages that held only stubs, disappear.
                w.sorted(Comparator.reverseOrder()).filter(Files::isDirectory).forEach(d -> d.toFile().delete());
            }
            System.out.println("libmap: " + out.size() + " classes remapped through " + stubs.size() + " library names");
            return 0;
        }

        static String annotationValue(List<AnnotationNode> anns, String desc) {
            if (anns == null) return null;
            for (AnnotationNode a : anns) {
                // ASM stores annotation values as a flat name, value list, so index 1 is the value
                // of the first element, the sole "value" of Stub and To.
                if (a.desc.equals(desc) && a.values != null) return (String) a.values.get(1);
            }
            return null;
        }

        /** The stub member that (owner, key) reaches through the class and stub hierarchy, if any. */
        Member find(String owner, String key, boolean field) {
            // Breadth-first over superclasses and interfaces. In an app class, a private or static
            // declaration or any constructor ends the search with null, because that member
            // belongs to the app class. A non-private instance method keeps searching, so an
            // override still reaches the stub member.
            Deque<String> todo = new ArrayDeque<>(List.of(owner));
            Set<String> seen = new HashSet<>();
            while (!todo.isEmpty()) {
                String c = todo.poll();
                if (!seen.add(c)) continue;
                Info info = pre.get(c);
                // Types outside the classes directory end that branch; their supertypes are not
                // followed.
                if (info == null) continue;
                if (stubs.contains(c)) {
                    Member m = stubMembers.get(c).get(key);
                    if (m != null) return m;
                } else {
                    Integer acc = field ? info.fields.get(key) : info.methods.get(key);
                    // Field keys contain ':' and never start with "<init>(", so the constructor
                    // rule only affects methods.
                    if (acc != null && ((acc & (Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC)) != 0 || key.startsWith("<init>("))) return null;
                }
                if (info.superName != null) todo.add(info.superName);
                todo.addAll(Arrays.asList(info.interfaces));
            }
            return null;
        }

        /**
         * Instance members take their receiver as a new first parameter, typed as the stub and
         * renamed later. Example: stub a/B, descriptor "(I)V" gives "(La/B;I)V".
         */
        String withReceiver(Member m, String desc) {
            return m.isStatic ? desc : "(L" + m.stub + ";" + desc.substring(1);
        }

        /**
         * Rewrites bridged and static-mapped calls and mapped field accesses in place; plain
         * renames are left to Names. Problems the rewrite cannot express are added to errors.
         */
        void rewriteMembers(ClassNode cn, MethodNode mn) {
            InsnList insns = mn.instructions;
            Deque<TypeInsnNode> news = new ArrayDeque<>();
            for (AbstractInsnNode insn = insns.getFirst(); insn != null; insn = insn.getNext()) {
                // Example: class a/b/Foo compiled from Foo.java, in method bar, gives
                // "a/b/Foo.java: a/b/Foo.bar".
                String where = (cn.sourceFile == null ? cn.name : cn.name.substring(0, cn.name.lastIndexOf('/') + 1) + cn.sourceFile)
                    + ": " + cn.name + "." + mn.name;
                if (insn instanceof TypeInsnNode t && t.getOpcode() == Opcodes.NEW) {
                    news.push(t);
                } else if (insn instanceof MethodInsnNode mi) {
                    TypeInsnNode matchedNew = null;
                    // Pending NEWs form a stack, so for "new A(new B())" the B constructor pops
                    // NEW B and the A constructor pops NEW A. A super() or this() call finds no
                    // matching NEW.
                    if (mi.name.equals("<init>") && !news.isEmpty() && news.peek().desc.equals(mi.owner)) matchedNew = news.pop();
                    Member m = find(mi.owner, mi.name + mi.desc, false);
                    // Unmapped members, members without a spec, and plain renames are left for the
                    // ClassRemapper pass.
                    if (m == null || m.read == null || m.read.kind == Spec.Kind.RENAME) continue;
                    Spec s = m.read;
                    if (s.kind == Spec.Kind.GETTER) {
                        errors.add(where + ": " + mi.owner + "." + mi.name + " maps to a getter; use a name or a bridge");
                        continue;
                    }
                    // A static bridge returns the new object itself, so the NEW and DUP that would
                    // push an uninitialized reference are removed. The arguments already on the
                    // stack become the bridge's arguments.
                    if (mi.name.equals("<init>")) {
                        if (matchedNew == null) {
                            errors.add(where + ": constructor " + mi.owner + mi.desc + " is bridged but called as super()");
                            continue;
                        }
                        // Only the usual NEW, DUP, arguments, constructor shape is supported; any
                        // other instruction after NEW is reported.
                        AbstractInsnNode dup = matchedNew.getNext();
                        if (dup.getOpcode() != Opcodes.DUP) {
                            errors.add(where + ": bridged constructor " + mi.owner + " without NEW/DUP");
                            continue;
                        }
                        insns.remove(dup);
                        insns.remove(matchedNew);
                        framesToCompute.add(cn.name);
                        // The void return becomes the stub type. Example: owner a/B with "(I)V"
                        // calls a bridge typed "(I)La/B;".
                        String desc = mi.desc.substring(0, mi.desc.length() - 1) + "L" + mi.owner + ";";
                        MethodInsnNode call = new MethodInsnNode(Opcodes.INVOKESTATIC, s.owner, s.name, desc, false);
                        // Moving the cursor to the new node lets the loop continue after the
                        // replacement.
                        insns.set(mi, call);
                        insn = call;
                    } else {
                        // Instance methods mapped to a static member of another class, or to a
                        // bridge, get their receiver as the first argument, matching the stack
                        // layout of the original virtual call.
                        MethodInsnNode call = new MethodInsnNode(Opcodes.INVOKESTATIC, s.owner, s.name, withReceiver(m, mi.desc), false);
                        insns.set(mi, call);
                        insn = call;
                    }
                } else if (insn instanceof FieldInsnNode fi) {
                    Member m = find(fi.owner, fi.name + ":" + fi.desc, true);
                    if (m == null || m.read == null) continue;
                    // GETFIELD is an instance read, GETSTATIC a static read, PUTFIELD an instance
                    // write and PUTSTATIC a static write.
                    boolean read = fi.getOpcode() == Opcodes.GETFIELD || fi.getOpcode() == Opcodes.GETSTATIC;
                    boolean inst = fi.getOpcode() == Opcodes.GETFIELD || fi.getOpcode() == Opcodes.PUTFIELD;
                    Spec s = read ? m.read : m.write;
                    if (s == null || s.kind == Spec.Kind.NONE) {
                        errors.add(where + ": field " + fi.owner + "." + fi.name + (read ? " is read but mapped for writing only" : " is written but mapped for reading only"));
                        continue;
                    }
                    // Renamed fields keep their instruction; Names changes the name later.
                    if (s.kind == Spec.Kind.RENAME) continue;
                    String recv = inst ? "L" + m.stub + ";" : "";
                    AbstractInsnNode rep;
                    // A plain static target keeps the GETSTATIC or PUTSTATIC opcode and only
                    // changes owner and name. An instance access cannot become one, because the
                    // receiver on the stack would have no place.
                    if (s.kind == Spec.Kind.STATIC && !s.call) {
                        if (inst) {
                            errors.add(where + ": instance field " + fi.owner + "." + fi.name + " mapped to a static field");
                            continue;
                        }
                        rep = new FieldInsnNode(fi.getOpcode(), s.owner, s.name, fi.desc);
                    } else if (s.kind == Spec.Kind.GETTER) {
                        String desc = read ? "()" + fi.desc : "(" + fi.desc + ")V";
                        rep = new MethodInsnNode(inst ? Opcodes.INVOKEVIRTUAL : Opcodes.INVOKESTATIC, m.stub, s.name, desc, false);
                    } else {
                        String desc = read ? "(" + recv + ")" + fi.desc : "(" + recv + fi.desc + ")V";
                        rep = new MethodInsnNode(Opcodes.INVOKESTATIC, s.owner, s.name, desc, false);
                    }
                    insns.set(fi, rep);
                    insn = rep;
                } else if (insn instanceof InvokeDynamicInsnNode indy) {
                    // Method handles in bootstrap arguments, as used by lambdas and method
                    // references, cannot be redirected to a bridge with a different shape, so they
                    // are reported. Handles to renamed members are renamed by the ClassRemapper
                    // pass.
                    for (Object a : indy.bsmArgs) {
                        if (a instanceof Handle h && h.getTag() != Opcodes.H_GETFIELD && h.getTag() != Opcodes.H_GETSTATIC) {
                            Member m = find(h.getOwner(), h.getName() + h.getDesc(), false);
                            if (m != null && m.read != null && m.read.kind != Spec.Kind.RENAME) {
                                errors.add(where + ": method reference to bridged " + h.getOwner() + "." + h.getName());
                            }
                        }
                    }
                }
            }
        }

        /**
         * Gives ClassRemapper the type renames from typeMap and the member renames from the stub
         * specs, looking members up by pre-remap owner through find.
         */
        final class Names extends Remapper {
            Names() { super(Opcodes.ASM9); }

            @Override
            public String map(String internalName) {
                return typeMap.getOrDefault(internalName, internalName);
            }

            @Override
            public String mapMethodName(String owner, String name, String desc) {
                // Constructors, static initializers and array pseudo-methods such as clone keep
                // their names.
                if (name.startsWith("<") || owner.startsWith("[")) return name;
                Member m = find(owner, name + desc, false);
                // Only RENAME changes a name here; bridged and static-mapped calls were already
                // replaced in rewriteMembers.
                return m != null && m.read != null && m.read.kind == Spec.Kind.RENAME ? m.read.name : name;
            }

            @Override
            public String mapFieldName(String owner, String name, String desc) {
                Member m = find(owner, name + ":" + desc, true);
                return m != null && m.read != null && m.read.kind == Spec.Kind.RENAME ? m.read.name : name;
            }

            @Override
            public String mapInvokeDynamicMethodName(String name, String desc) {
                Type ret = Type.getReturnType(desc);
                // A lambda's invokedynamic name is the functional interface method and its return
                // type is that interface. If the interface is a stub, its renamed method must be
                // used.
                if (ret.getSort() != Type.OBJECT || !stubs.contains(ret.getInternalName())) return name;
                // Matching is by name alone, because the invokedynamic descriptor describes
                // captured values, not the interface method. With several renamed methods of the
                // same name, whichever the HashMap yields first wins.
                for (Member m : stubMembers.get(ret.getInternalName()).values()) {
                    if (m.name.equals(name) && m.read != null && m.read.kind == Spec.Kind.RENAME && m.desc.startsWith("(")) {
                        return m.read.name;
                    }
                }
                return name;
            }
        }

        /** Every mapped member must reach a served member or a bridge, whether or not a compiled class calls it. */
        void checkTargets(Remapper r) {
            for (String stub : stubs) {
                String real = typeMap.get(stub);
                for (Member m : stubMembers.get(stub).values()) {
                    String what = "map of " + stub.replace('/', '.') + "." + m.name + (m.desc.startsWith("(") ? m.desc : ":" + m.desc) + ": ";
                    boolean field = !m.desc.startsWith("(");
                    // Static initializers are never mapped.
                    if (m.name.equals("<clinit>")) continue;
                    // Only compiler-added constructors lack a spec, since every "new" line is
                    // annotated; they are skipped. Other unmapped members must exist under the
                    // same name.
                    if (m.read == null) {
                        if (m.name.equals("<init>")) continue;
                        if (real.equals("java/lang/Object")) errors.add(what + "no target (the class maps to -)");
                        else if (field ? !index.hasField(real, m.name, r.mapDesc(m.desc)) : !index.hasMethod(real, m.name, r.mapMethodDesc(m.desc)))
                            errors.add(what + real + " has no such member");
                        continue;
                    }
                    for (Spec s : field ? new Spec[] {m.read, m.write} : new Spec[] {m.read}) {
                        if (s == null || s.kind == Spec.Kind.NONE) continue;
                        // When a field's write spec is the same object as its read spec, it is
                        // checked as a read, so the same target is tested twice.
                        boolean write = s == m.write && s != m.read;
                        String recv = m.isStatic ? "" : "L" + stub + ";";
                        String owner, name = s.name, desc;
                        boolean isMethod = true;
                        // Each case rebuilds the descriptor that rewriteMembers gives the
                        // replacement, so a passing check means the rewritten calls will resolve.
                        switch (s.kind) {
                            case RENAME -> {
                                owner = real;
                                desc = m.desc;
                                isMethod = !field;
                            }
                            case GETTER -> {
                                owner = real;
                                desc = write ? "(" + m.desc + ")V" : "()" + m.desc;
                            }
                            default -> {
                                owner = s.owner;
                                // Owner.name without "()" on a field is a static field of the same
                                // type. Owner.name() and bridges become static accessors taking
                                // the receiver first for instance fields.
                                if (field && s.kind == Spec.Kind.STATIC && !s.call) {
                                    desc = m.desc;
                                    isMethod = false;
                                } else if (field) {
                                    desc = write ? "(" + recv + m.desc + ")V" : "(" + recv + ")" + m.desc;
                                } else if (m.name.equals("<init>")) {
                                    desc = m.desc.substring(0, m.desc.length() - 1) + "L" + stub + ";";
                                } else {
                                    desc = withReceiver(m, m.desc);
                                }
                            }
                        }
                        // Descriptors are mapped through the Remapper so that stub types become
                        // served types before the Index lookup; target names are already served
                        // names.
                        boolean ok = isMethod ? index.hasMethod(owner, name, r.mapMethodDesc(desc)) : index.hasField(owner, name, r.mapDesc(desc));
                        if (!ok) errors.add(what + "target " + owner + "." + name + (isMethod ? r.mapMethodDesc(desc) : ":" + r.mapDesc(desc)) + " does not exist");
                    }
                }
            }
        }

        /**
         * Sets INVOKEVIRTUAL versus INVOKEINTERFACE and the interface flag from the owner's real
         * kind in the Index. Owners the Index cannot find are left as they are, for verify to
         * report.
         */
        void fixOpcodes(ClassNode cn) {
            for (MethodNode mn : cn.methods) {
                for (AbstractInsnNode insn : mn.instructions) {
                    if (!(insn instanceof MethodInsnNode mi) || mi.owner.startsWith("[")) continue;
                    Info o = index.get(mi.owner);
                    if (o == null) continue;
                    boolean itf = o.isInterface();
                    if (mi.getOpcode() == Opcodes.INVOKEVIRTUAL && itf) mi.setOpcode(Opcodes.INVOKEINTERFACE);
                    else if (mi.getOpcode() == Opcodes.INVOKEINTERFACE && !itf) mi.setOpcode(Opcodes.INVOKEVIRTUAL);
                    // The flag is also set for INVOKESTATIC and INVOKESPECIAL, whose opcode stays
                    // the same but whose constant pool entry must name an interface method when
                    // the owner is an interface.
                    mi.itf = itf;
                }
            }
        }

        /**
         * Checks that every type and member referenced by a remapped class exists in the Index,
         * adding each one that does not to errors.
         */
        void verify(ClassNode cn) {
            int slash = cn.name.lastIndexOf('/');
            String w = (cn.sourceFile == null ? cn.name : cn.name.substring(0, slash + 1) + cn.sourceFile) + ": " + cn.name;
            checkType(w, Type.getObjectType(cn.superName == null ? "java/lang/Object" : cn.superName));
            for (String i : cn.interfaces) checkType(w, Type.getObjectType(i));
            for (FieldNode f : cn.fields) checkType(w, Type.getType(f.desc));
            for (MethodNode mn : cn.methods) {
                checkDesc(w, mn.desc);
                String where = w + "." + mn.name;
                // A null catch type marks a finally block and names no class.
                if (mn.tryCatchBlocks != null) for (TryCatchBlockNode t : mn.tryCatchBlocks) if (t.type != null) checkType(where, Type.getObjectType(t.type));
                for (AbstractInsnNode insn : mn.instructions) {
                    if (insn instanceof MethodInsnNode mi) {
                        if (mi.owner.startsWith("[")) continue;
                        // Signature-polymorphic methods of MethodHandle and VarHandle are called
                        // with call-site descriptors that the classes do not declare.
                        if (mi.owner.equals("java/lang/invoke/MethodHandle") || mi.owner.equals("java/lang/invoke/VarHandle")) continue;
                        if (!index.hasMethod(mi.owner, mi.name, mi.desc)) errors.add(where + " calls " + mi.owner + "." + mi.name + mi.desc);
                    } else if (insn instanceof FieldInsnNode fi) {
                        if (!index.hasField(fi.owner, fi.name, fi.desc)) errors.add(where + " uses field " + fi.owner + "." + fi.name + ":" + fi.desc);
                    } else if (insn instanceof TypeInsnNode ti) {
                        checkType(where, Type.getObjectType(ti.desc));
                    } else if (insn instanceof LdcInsnNode ldc && ldc.cst instanceof Type t && t.getSort() != Type.METHOD) {
                        checkType(where, t);
                    } else if (insn instanceof MultiANewArrayInsnNode ma) {
                        checkType(where, Type.getType(ma.desc));
                    } else if (insn instanceof InvokeDynamicInsnNode indy) {
                        checkDesc(where, indy.desc);
                        for (Object a : indy.bsmArgs) {
                            // Tags from H_INVOKEVIRTUAL upward are method handles; field handles
                            // and array owners are not looked up.
                            if (a instanceof Handle h && h.getTag() >= Opcodes.H_INVOKEVIRTUAL && !h.getOwner().startsWith("[")
                                && !index.hasMethod(h.getOwner(), h.getName(), h.getDesc())) {
                                errors.add(where + " refers to " + h.getOwner() + "." + h.getName() + h.getDesc());
                            }
                        }
                    }
                }
            }
        }

        void checkDesc(String where, String desc) {
            for (Type t : Type.getArgumentTypes(desc)) checkType(where, t);
            checkType(where, Type.getReturnType(desc));
        }

        void checkType(String where, Type t) {
            // Arrays are checked through their element type, and primitives need no class.
            if (t.getSort() == Type.ARRAY) t = t.getElementType();
            if (t.getSort() != Type.OBJECT) return;
            if (index.get(t.getInternalName()) == null) errors.add(where + " names missing class " + t.getInternalName());
        }
    }

    /** The served classes (class path, then the JDK) and the remapped app classes. */
    static final class Index {
        final Map<String, Info> cache = new HashMap<>();
        final List<Object> roots = new ArrayList<>();

        Index(Path classesDir, Map<String, ClassNode> app) throws IOException {
            // Remapped app classes are put in first, so they win over any copy on the class path.
            for (ClassNode cn : app.values()) cache.put(cn.name, new Info(cn));
            // The classes directory is excluded because its files still hold the pre-remap classes
            // and stubs.
            Path self = classesDir.toAbsolutePath().normalize();
            for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (e.isEmpty()) continue;
                Path p = Path.of(e).toAbsolutePath().normalize();
                if (p.equals(self) || !Files.exists(p)) continue;
                // Any non-directory class path entry is opened as a zip file.
                roots.add(Files.isDirectory(p) ? p : new ZipFile(p.toFile()));
            }
        }

        Info get(String name) {
            // containsKey also finds cached nulls, so a missing class is searched for only once.
            if (cache.containsKey(name)) return cache.get(name);
            Info info = null;
            try {
                byte[] bytes = null;
                for (Object r : roots) {
                    if (r instanceof Path dir) {
                        Path f = dir.resolve(name + ".class");
                        if (Files.exists(f)) { bytes = Files.readAllBytes(f); break; }
                    } else {
                        ZipFile z = (ZipFile) r;
                        ZipEntry e = z.getEntry(name + ".class");
                        if (e != null) { try (InputStream in = z.getInputStream(e)) { bytes = in.readAllBytes(); } break; }
                    }
                }
                // Classes not found on the class path are looked up in the JDK through the
                // platform class loader.
                if (bytes == null) {
                    try (InputStream in = ClassLoader.getPlatformClassLoader().getResourceAsStream(name + ".class")) {
                        if (in != null) bytes = in.readAllBytes();
                    }
                }
                if (bytes != null) {
                    ClassNode cn = new ClassNode();
                    // Only declarations are needed, so code, debug data and frames are skipped.
                    new ClassReader(bytes).accept(cn, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                    info = new Info(cn);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            cache.put(name, info);
            return info;
        }

        boolean hasMethod(String owner, String name, String desc) {
            Deque<String> todo = new ArrayDeque<>(List.of(owner));
            Set<String> seen = new HashSet<>();
            boolean first = true;
            while (!todo.isEmpty()) {
                String c = todo.poll();
                if (!seen.add(c)) continue;
                Info i = get(c);
                // Any unknown class on the path makes the answer false, even if another branch
                // might declare the member.
                if (i == null) return false;
                if (i.methods.containsKey(name + desc)) return true;
                if (i.superName != null) todo.add(i.superName);
                else if (first && i.isInterface()) todo.add("java/lang/Object");
                todo.addAll(Arrays.asList(i.interfaces));
                first = false;
            }
            return false;
        }

        boolean hasField(String owner, String name, String desc) {
            Deque<String> todo = new ArrayDeque<>(List.of(owner));
            Set<String> seen = new HashSet<>();
            while (!todo.isEmpty()) {
                String c = todo.poll();
                if (!seen.add(c)) continue;
                Info i = get(c);
                if (i == null) return false;
                if (i.fields.containsKey(name + ":" + desc)) return true;
                if (i.superName != null) todo.add(i.superName);
                todo.addAll(Arrays.asList(i.interfaces));
            }
            return false;
        }

        /**
         * True when from reaches to through superclasses and interfaces. Unknown classes are
         * skipped here rather than ending the search.
         */
        boolean isAssignable(String to, String from) {
            Deque<String> todo = new ArrayDeque<>(List.of(from));
            Set<String> seen = new HashSet<>();
            while (!todo.isEmpty()) {
                String c = todo.poll();
                if (c.equals(to)) return true;
                if (!seen.add(c)) continue;
                Info i = get(c);
                if (i == null) continue;
                if (i.superName != null) todo.add(i.superName);
                todo.addAll(Arrays.asList(i.interfaces));
            }
            return false;
        }

        String commonSuper(String a, String b) {
            if (isAssignable(a, b)) return a;
            if (isAssignable(b, a)) return b;
            Info ia = get(a), ib = get(b);
            // Interfaces and unknown types give Object, which is also what the verifier accepts
            // for them in frames.
            if (ia == null || ib == null || ia.isInterface() || ib.isInterface()) return "java/lang/Object";
            String c = a;
            // Walks a's superclass chain until b fits. Example: ArrayList and LinkedList climb
            // from ArrayList to AbstractList, which LinkedList extends through
            // AbstractSequentialList.
            do {
                Info i = get(c);
                c = i == null || i.superName == null ? "java/lang/Object" : i.superName;
            } while (!isAssignable(c, b));
            return c;
        }
    }
}
