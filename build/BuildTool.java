/*
 * Runs one build step, chosen by the first argument, that the build calls by name. The unpack-aars
 * step unzips each AAR into its own folder and pours the AAR's class jars into one shared classes
 * folder. The aar-res and r-classes steps read AAR folders laid out that way: res/, R.txt and
 * AndroidManifest.xml. The sources step mirrors the kept source files into an output tree and
 * deletes whatever it did not produce. The r-classes step rewrites the app's generated R in place
 * before writing the per-package R classes that extend it, so it has to run after R.java is
 * generated.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's own steps that Maven plugins do not offer (run as `java build/BuildTool.java CMD ...`):
 * unpack-aars   AAR class jars onto the class path, AAR folders kept for their resources
 * sources       the compiled source set: src/main/java less excluded-sources.txt, plus stubs/
 * aar-res       the AARs' resources in a form Debian's aapt v1 reads
 * r-classes     R of the manifest package made extendable, a small R for every other package
 * test-config   Robolectric's test_config.properties
 */
public class BuildTool {
    public static void main(String[] a) throws Exception {
        // A missing argument fails with ArrayIndexOutOfBoundsException, and an unknown step name
        // fails with IllegalArgumentException.
        switch (a[0]) {
            case "unpack-aars" -> unpackAars(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]));
            case "aar-res" -> aarRes(Path.of(a[1]), Path.of(a[2]));
            case "r-classes" -> rClasses(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "test-config" -> testConfig(a[1], a[2], a[3]);
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    // ---- unpack-aars ----
    static void unpackAars(Path aars, Path out, Path classes) throws IOException {
        Files.createDirectories(classes);
        List<Path> list;
        // All jars land in the one classes folder and overwrite each other. Sorting makes the
        // outcome repeatable: a class found in two AARs ends up as the copy from the later file
        // name.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            // An existing folder counts as already unpacked, so a rerun skips it and does not pour
            // its jars into classes again.
            if (Files.isDirectory(dir)) continue;
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) unzip(jar, classes);
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Module descriptors are left out because every jar's descriptor would land on the
                // same path in the shared folder.
                if (e.getName().endsWith("module-info.class")) continue;
                Path p = dest.resolve(e.getName()).normalize();
                // An entry such as "../x" normalizes to a path outside dest and is skipped.
                if (!p.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // ZipInputStream reads only up to the end of the current entry, so this copies
                // exactly that entry's bytes.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- sources ----
    /** Copies every .java/.kt under src/main/java that excluded-sources.txt does not list, and stubs/, to out. */
    static void sources(Path root, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        Path list = root.resolve("excluded-sources.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                // Everything from # onward is a comment, so "src/main/java/a/B.java # old" keeps
                // "src/main/java/a/B.java" and blank lines are dropped.
                String t = l.replaceAll("#.*", "").trim();
                if (!t.isEmpty()) excluded.add(t);
            }
        Set<Path> wanted = new HashSet<>();
        // stubs/java is copied second into the same output paths. Where both trees hold the same
        // relative path, the stub replaces the copy unless that copy is at least as new and the
        // same size.
        copyTree(root, root.resolve("src/main/java"), out, excluded, wanted);
        if (Files.isDirectory(root.resolve("stubs/java"))) copyTree(root, root.resolve("stubs/java"), out, excluded, wanted);
        if (Files.isDirectory(out))
            try (Stream<Path> s = Files.walk(out)) {
                // Any file in out that this run did not map, such as a deleted or newly excluded
                // source, is deleted. Empty directories stay.
                for (Path p : s.filter(Files::isRegularFile).toList()) if (!wanted.contains(p)) Files.delete(p);
            }
    }

    static void copyTree(Path root, Path from, Path out, Set<String> excluded, Set<Path> wanted) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                String n = p.toString();
                if (!n.endsWith(".java") && !n.endsWith(".kt")) continue;
                // Exclusions are compared with the path relative to root as Path.toString prints
                // it, so an entry must include the src/main/java/ or stubs/java/ prefix.
                if (excluded.contains(root.relativize(p).toString())) continue;
                Path t = out.resolve(from.relativize(p).toString());
                wanted.add(t);
                if (Files.exists(t) && Files.getLastModifiedTime(t).compareTo(Files.getLastModifiedTime(p)) >= 0
                        && Files.size(t) == Files.size(p)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    // ---- aar-res ----
    /** AAR folders whose resources are not linked: the old support library repeats AndroidX's resources. */
    static final Pattern SKIP_AAR = Pattern.compile("(appcompat-v7|support-.*)-\\d.*");
    /** Resource folders for Android 11 and later name framework resources that API 29's framework-res lacks. */
    static final Pattern SKIP_DIR = Pattern.compile(".*-v(3\\d)(-.*)?");

    /**
     * Copies each AAR's resources into out/<folder>/res and rewrites every XML file so aapt v1 can
     * read it. SKIP_AAR drops whole folders, for example "appcompat-v7-28.0.0" but not
     * "appcompat-1.6.1". SKIP_DIR drops resource folders such as "values-v31" or
     * "drawable-night-v30" but keeps "values-v29".
     */
    static void aarRes(Path aarDir, Path out) throws IOException {
        List<String> order = new ArrayList<>();
        List<Path> dirs;
        // Sorting fixes the order of the lines in order.txt.
        try (Stream<Path> s = Files.list(aarDir)) { dirs = s.filter(Files::isDirectory).sorted().toList(); }
        for (Path d : dirs) {
            String name = d.getFileName().toString();
            Path res = d.resolve("res");
            if (SKIP_AAR.matcher(name).matches() || !Files.isDirectory(res)) continue;
            Path dest = out.resolve(name).resolve("res");
            // Macros are gathered per AAR from its values* folders as name to trimmed body. A name
            // defined twice keeps the last body read.
            Map<String, String> macros = new HashMap<>();
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")).toList()) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
            // n counts the files written, so an AAR whose files were all skipped is left out of
            // order.txt.
            int n = 0;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    String folder = f.getParent().getFileName().toString();
                    if (SKIP_DIR.matcher(folder).matches()) continue;
                    Path t = dest.resolve(res.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    // XML files pass through rewrite with their folder name. Every other file is
                    // copied byte for byte.
                    if (f.toString().endsWith(".xml")) Files.writeString(t, rewrite(Files.readString(f), folder, macros));
                    else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                    n++;
                }
            }
            if (n > 0) order.add(dest.toString());
        }
        // order.txt lists one res path per line.
        Files.write(out.resolve("order.txt"), order);
    }

    /** The few forms of today's AAR resources that aapt v1 rejects, rewritten to forms it reads. */
    static final Pattern MACRO = Pattern.compile("(?s)<macro name=\"([^\"]*)\">(.*?)</macro>");

    static String rewrite(String xml, String folder, Map<String, String> macros) {
        // Up to three passes let a macro whose body names another macro resolve three levels deep.
        // An unknown name stays as written because getOrDefault returns the match itself, and
        // quoteReplacement copies a $ or \ in a body literally.
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            xml = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        // Outside the values folders, a reference "@id/x" becomes "@+id/x", which declares the id
        // where it is used.
        if (!folder.startsWith("values")) xml = xml.replace("\"@id/", "\"@+id/");
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        // Macro definitions are removed only after their uses were inlined above.
        xml = xml.replaceAll("(?s)<macro\\b.*?</macro>", "");
        xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"\\s*/>", "<attr name=\"$1\"/>");
        // Any percentage dimen, for example <dimen name="w">50%</dimen>, becomes 16dp whatever the
        // percent. "$116dp" reads as group 1 followed by "16dp", because Java takes a further
        // digit into the group number only if that group exists, and this pattern has two.
        xml = xml.replaceAll("(<dimen name=\"[^\"]*\">)[0-9.]+%(</dimen>)", "$116dp$2");
        return xml;
    }

    // ---- r-classes ----
    static final String APP_PACKAGE = "cz.garrimex.loterie";
    /**
     * Matches "import a.b.R", with or without a Kotlin "as X" alias and a semicolon. Group 1 is
     * the package.
     */
    static final Pattern R_IMPORT = Pattern.compile("(?m)^import\\s+([a-z][\\w.]*)\\.R(?:\\s+as\\s+\\w+)?\\s*;?\\s*$");
    /**
     * Matches a qualified use such as "com.x.R.string.y", where group 1 is "com.x.". The
     * lookbehind keeps it from starting inside a longer name.
     */
    static final Pattern R_QUALIFIED = Pattern.compile("(?<![\\w.])((?:[a-z]\\w*\\.)+)R\\.[a-z]+\\.");
    static final Pattern R_BARE = Pattern.compile("(?<![\\w.])R\\.(id|string|layout|drawable|color|dimen|array|raw|style|plurals|menu|anim|styleable|integer|xml|mipmap|attr|bool|font)\\.");
    static final Pattern PACKAGE = Pattern.compile("(?m)^package\\s+([\\w.]+)");

    /** Makes the nested classes of the app's R extendable and gives every other package the code or an AAR takes
     *  an R from a small R whose nested classes extend the app's: all share the ids of one linked table. */
    static void rClasses(Path genDir, Path srcDir, Path aarDir) throws IOException {
        Path main = genDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Removing final lets the generated subclasses extend each nested class.
        String r = Files.readString(main).replace("public static final class ", "public static class ");
        // android:lStar (API 31) is left out of the styleables that API 29's framework-res cannot link; androidx.core
        // still reads the index under that name: give it the index of the library's own lStar attribute.
        r = Pattern.compile("(?m)^(\\s*public static int (\\w+)_lStar = (\\d+);)$").matcher(r).replaceAll(m ->
                Matcher.quoteReplacement(m.group(1) + "\n        public static int " + m.group(2) + "_android_lStar = " + m.group(3) + ";"));
        // The ids are constants, as the ButterKnife annotations (@InjectView(R.id.x)) and switch cases on R.id need.
        Matcher im = Pattern.compile("(?s)public static class id \\{.*?\n    }").matcher(r);
        // Only the first id block is changed, from its header up to a line of four spaces and a
        // closing brace.
        if (im.find()) r = r.substring(0, im.start()) + im.group().replace("public static int ", "public static final int ") + r.substring(im.end());
        Files.writeString(main, r);
        List<String> nested = new ArrayList<>();
        // The names come from the rewritten text, in which every nested class is now non-final.
        Matcher nm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (nm.find()) nested.add(nm.group(1));
        // The TreeSet drops duplicate packages and writes them in name order.
        Set<String> packages = new TreeSet<>();
        try (Stream<Path> s = Files.list(aarDir)) {
            for (Path d : s.filter(Files::isDirectory).toList()) {
                Path txt = d.resolve("R.txt"), manifest = d.resolve("AndroidManifest.xml");
                // An AAR without R.txt, with an empty one, or without a manifest adds no package.
                // Otherwise the first package= attribute counts.
                if (!Files.exists(txt) || Files.size(txt) == 0 || !Files.exists(manifest)) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        try (Stream<Path> s = Files.walk(srcDir)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                String code = Files.readString(f);
                Matcher m = R_IMPORT.matcher(code);
                boolean imported = false;
                while (m.find()) { packages.add(m.group(1)); imported = true; }
                m = R_QUALIFIED.matcher(code);
                while (m.find()) packages.add(m.group(1).substring(0, m.group(1).length() - 1));
                Matcher pm = PACKAGE.matcher(code);
                // A bare R in a file that imports no R means the R of the file's own package.
                if (!imported && pm.find() && R_BARE.matcher(code).find()) packages.add(pm.group(1));
            }
        }
        // The app's own R and the framework's R are never generated.
        packages.remove(APP_PACKAGE);
        packages.remove("android");
        for (String pkg : packages) {
            // Each generated R only holds empty subclasses, so pkg.R.string.x resolves to the
            // field inherited from the app's R and carries the same id.
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String n : nested) b.append("    public static class ").append(n).append(" extends ")
                    .append(APP_PACKAGE).append(".R.").append(n).append(" {}\n");
            b.append("}\n");
            // A package a.b is written to genDir/a/b/R.java, replacing any earlier file.
            Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.toString());
        }
    }

    // ---- test-config ----
    static void testConfig(String file, String manifest, String apk) throws IOException {
        // Writes the three properties that Robolectric reads, with the custom package fixed to the
        // app's package.
        Path p = Path.of(file);
        Files.createDirectories(p.getParent());
        Files.writeString(p, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=cz.garrimex.loterie\n");
    }
}
