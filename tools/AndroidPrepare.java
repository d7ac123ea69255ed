/*
 * Unpacks library archives, adapts their resources to an older aapt, and runs one aapt package
 * over app and library resources. loadFrameworkSymbols must run first: its fwPublic set is what
 * fwAttr, sanitizeValues, sanitizeXml and dropUnknownFrameworkRefs test names against. The static
 * fields are shared state across all libraries. sanitizeValues fills surrogates, which main later
 * turns into an extra res folder; rewrites and warned add up and deduplicate over every library.
 * Failures of aapt, gcc or the framework symbol dump end the process through die, while I/O errors
 * propagate out of main.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Stands in for the Android Gradle plugin's AAR and resource steps in a Maven build.
 * Run as a single-file Java program (JDK 11+): java tools/AndroidPrepare.java BASEDIR BUILDDIR
 *
 * 1. Unpacks each AAR that maven-dependency-plugin copied to BUILDDIR/aar/main (compile+runtime)
 *    and BUILDDIR/aar/test (test-only), and merges classes.jar + libs/*.jar into
 *    BUILDDIR/classes (main) or BUILDDIR/test-classes (test).
 * 2. Rewrites library res/ where Debian's aapt v1 (API 29 framework) cannot read what aapt2 can:
 *    <id name=..> tags, formats on android: attrs in styleables, duplicate styleable attrs,
 *    android: attrs newer than API 29 (android:lStar ...), -v30+ resource dirs.
 * 3. Runs aapt package: app res first, then each library res as auto-added overlays;
 *    writes resources.ap_ and R.java for the app package and every library package.
 * 4. Writes com/android/tools/test_config.properties (Robolectric, binary resources).
 * 5. Pins every resource the app ships to the id that the checked-in R.java gives it (a generated
 *    public.xml and id items), and drops the app R.java that aapt writes: the checked-in one is compiled.
 * 6. Builds the native stand-in library from stubs/native (gcc, JNI headers of the running JDK).
 *
 * Env: AAPT (default aapt), FRAMEWORK_RES (default Debian's framework-res.apk).
 */
public class AndroidPrepare {
  static final String FW_DEFAULT = "/usr/share/android-framework-res/framework-res.apk";
  /**
   * Resource folders qualified -vN with N above this value are deleted by sanitizeRes, and
   * warnings name this level.
   */
  static final int MAX_API = 29; // Debian's framework-res.apk is Android 10
  /**
   * Filled only by loadFrameworkSymbols, and only with entries whose spec flags carry the public
   * bit.
   */
  static Set<String> fwPublic = new HashSet<>(); // "attr/name", "color/name", ...
  /**
   * A TreeMap keeps the surrogate list and the summary line in name order.
   */
  static Map<String, String> surrogates = new TreeMap<>(); // android attr name -> local name
  /**
   * Counts rewritten files, macro-inlined files and deleted folders; it only feeds the summary
   * line.
   */
  static int rewrites = 0;
  /**
   * Holds framework references already reported, so each distinct reference is printed once for
   * the whole run.
   */
  static Set<String> warned = new TreeSet<>();

  /**
   * args[0] is the project folder holding src/main and stubs; args[1] is the build folder holding
   * aar/main and aar/test.
   */
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path out = Paths.get(args[1]).toAbsolutePath();
    String aapt = Optional.ofNullable(System.getenv("AAPT")).orElse("aapt");
    Path fw = Paths.get(Optional.ofNullable(System.getenv("FRAMEWORK_RES")).orElse(FW_DEFAULT));
    if (!Files.isRegularFile(fw)) die(fw + " missing: apt-get install aapt android-framework-res");
    long t0 = System.currentTimeMillis();

    // Must come before any sanitizeRes call, since every framework attr check reads the symbols
    // loaded here.
    loadFrameworkSymbols(aapt, fw);

    Path unpacked = out.resolve("aar-unpacked");
    Path gen = out.resolve("generated-sources/r");
    // Cleared so that libraries from an earlier build cannot leave unpacked files or generated R
    // classes behind.
    deleteTree(unpacked);
    deleteTree(gen);
    // AAR classes of an older version would linger in target/classes: every build starts empty
    // (javac and kotlinc recompile all sources in this build anyway)
    for (String d : List.of("classes", "test-classes", "kotlin-classes", "kotlin-test-classes")) deleteTree(out.resolve(d));
    Files.createDirectories(gen);

    List<Path> libRes = new ArrayList<>();
    SortedSet<String> pkgs = new TreeSet<>();
    int nAars = 0;
    // Main comes before test; test-scope archives contribute classes only (see the continue
    // below).
    for (String scope : List.of("main", "test")) {
      Path dir = out.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      Path dest = out.resolve(scope.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(dest);
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        // Sorted so extraction order is fixed: a class present in two archives ends up as the copy
        // from the later name, because unzip replaces existing files.
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) {
        nAars++;
        // For example, "foo-1.0.aar" unpacks into aar-unpacked/foo-1.0.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path d = unpacked.resolve(name);
        unzip(aar, d, null);
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
        if (Files.isDirectory(d.resolve("libs"))) {
          try (Stream<Path> s = Files.list(d.resolve("libs"))) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
          }
        }
        // Every jar of every archive of a scope goes into one shared folder, filtered by
        // classEntry.
        for (Path jar : jars) unzip(jar, dest, AndroidPrepare::classEntry);
        if (!scope.equals("main")) continue;
        Path manifest = d.resolve("AndroidManifest.xml");
        if (Files.isRegularFile(manifest)) {
          String pkg = manifestPackage(manifest);
          // Collected into a sorted set, so a package shared by several archives is listed once in
          // --extra-packages.
          if (pkg != null) pkgs.add(pkg);
        }
        Path res = d.resolve("res");
        // A res folder with no regular file at any depth is neither rewritten nor passed to aapt.
        if (Files.isDirectory(res) && hasFiles(res)) {
          // Rewrites the unpacked copy in place; the archive itself is left as it was.
          sanitizeRes(res);
          libRes.add(res);
        }
      }
    }

    // Surrogate app-namespace attrs for android: attrs the API 29 framework lacks (keeps the
    // R.styleable.Foo_android_bar field names that library bytecode reads).
    Path extraRes = out.resolve("aapt-extra-res");
    deleteTree(extraRes);
    // Only present when some styleable named an android attr missing from the framework symbols.
    if (!surrogates.isEmpty()) {
      Files.createDirectories(extraRes.resolve("values"));
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      // Sorting the values keeps the generated file stable from build to build.
      for (String local : new TreeSet<>(surrogates.values())) {
        sb.append("  <attr name=\"").append(local)
            .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
      }
      sb.append("</resources>\n");
      Files.writeString(extraRes.resolve("values/surrogate_attrs.xml"), sb.toString());
      // Added after all library folders, so the surrogate definitions come last among the -S
      // folders.
      libRes.add(extraRes);
    }

    String appPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
    // The app package gets its R class from the checked-in file, so it is not passed as an extra
    // package.
    pkgs.remove(appPkg);
    Path pinRes = out.resolve("aapt-app-ids");
    deleteTree(pinRes);
    Path checkedInR = base.resolve("src/main/java/" + appPkg.replace('.', '/') + "/R.java");
    writePinnedIds(checkedInR, base.resolve("src/main/res"), pinRes.resolve("values"));
    // Inserted first among the overlays, directly after the app's own res folder in the command.
    libRes.add(0, pinRes);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-S", base.resolve("src/main/res").toString()));
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(base.resolve("src/main/assets"))) {
      cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
    }
    cmd.addAll(List.of("-I", fw.toString(), "-J", gen.toString(),
        "-F", out.resolve("resources.ap_").toString()));
    // Joined with colons in sorted order, e.g. "a.b:c.d".
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    // Split on whitespace with no quoting, so an argument containing spaces cannot be passed this
    // way.
    if (System.getenv("AAPT_EXTRA") != null) cmd.addAll(Arrays.asList(System.getenv("AAPT_EXTRA").trim().split("\\s+")));
    // Written before aapt runs so the exact command is on disk when the failure message points to
    // it.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The merged output is read to the end before waitFor, so aapt cannot stall on a full pipe.
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(log);
      die("aapt failed (" + rc + "); command in " + out.resolve("aapt-command.txt"));
    }

    // the checked-in R.java is the app's R class; aapt's own app R is not compiled
    Files.deleteIfExists(gen.resolve(appPkg.replace('.', '/') + "/R.java"));
    // Returns without doing anything when stubs/native does not exist.
    buildNative(base.resolve("stubs/native"), out.resolve("native"));

    Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    props.setProperty("android_merged_resources", base.resolve("src/main/res").toString());
    // Set even when the assets folder is missing, unlike the -A option above, which is only added
    // when it exists.
    props.setProperty("android_merged_assets", base.resolve("src/main/assets").toString());
    props.setProperty("android_resource_apk", out.resolve("resources.ap_").toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidPrepare.java"); }

    System.out.printf("AndroidPrepare: %d AARs, %d library res dirs (%d rewrites, %d surrogate attrs %s), "
        + "R for %s + %d library packages, %d ms%n", nAars, libRes.size(), rewrites, surrogates.size(),
        surrogates.keySet(), appPkg, pkgs.size(), System.currentTimeMillis() - t0);
  }

  /**
   * Takes a nested class from "class string {" to the first newline followed by two spaces and
   * "}", so it relies on that indentation in R.java.
   */
  static final Pattern R_CLASS = Pattern.compile("class (\\w+) \\{(.*?)\\n  \\}", Pattern.DOTALL);
  /**
   * Matches decimal int fields only, e.g. "int app_name = 2131689500;"; int[] styleable arrays do
   * not match.
   */
  static final Pattern R_FIELD = Pattern.compile("int (\\w+) = (\\d+);");
  /**
   * Group 1 is the tag, group 2 the attributes before name, group 3 the resource name.
   */
  static final Pattern VALUE_DEF = Pattern.compile(
      "<(string-array|integer-array|string|color|dimen|array|style|bool|integer|item)\\b([^>]*?)\\bname=\"([^\"]+)\"");
  static final Pattern ITEM_TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");

  /** Writes public.xml (and id items) that give each app resource the id of the checked-in R.java. */
  static void writePinnedIds(Path rJava, Path res, Path valuesOut) throws IOException {
    // Keys use R field spelling while values keep the resource name, so lookups below go from a
    // field back to a name.
    Map<String, String> shipped = new HashMap<>(); // "type/field_name" -> resource name
    if (Files.isDirectory(res)) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // Qualifiers are cut off: "drawable-hdpi" and "values-zh-rCN" become "drawable" and
          // "values".
          String dir = f.getParent().getFileName().toString().replaceFirst("-.*", "");
          String file = f.getFileName().toString();
          if (!dir.equals("values")) {
            // Everything from the first dot is dropped, so "ic_a.9.png" gives the name "ic_a".
            String name = file.replaceFirst("\\..*$", "");
            shipped.put(dir + "/" + name, name);
            continue;
          }
          Matcher m = VALUE_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
          while (m.find()) {
            String type = m.group(1);
            if (type.equals("item")) {
              Matcher t = ITEM_TYPE.matcher(m.group(2));
              // An item without a type attribute gives no key and is skipped.
              if (!t.find()) continue;
              type = t.group(1);
            }
            // string-array and integer-array share the R class array.
            if (type.endsWith("array")) type = "array";
            // For example, style "Theme.App" is keyed "style/Theme_App" and keeps "Theme.App" as
            // its name.
            shipped.put(type + "/" + m.group(3).replace('.', '_'), m.group(3));
          }
        }
      }
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // aapt v1 needs type 0x01 to be attr ("First type is not attr!"), so R.anim cannot keep 0x7f01
    pub.append("  <public type=\"attr\" name=\"pinnedTypeAttr\" id=\"0x7f010000\"/>\n");
    // Gives the placeholder a definition so its public entry refers to a real attr.
    ids.append("  <attr name=\"pinnedTypeAttr\" format=\"boolean\"/>\n");
    Matcher c = R_CLASS.matcher(Files.readString(rJava, StandardCharsets.UTF_8));
    int pinned = 0;
    while (c.find()) {
      String type = c.group(1);
      if (type.equals("anim")) continue;
      Matcher f = R_FIELD.matcher(c.group(2));
      while (f.find()) {
        // ids are pinned straight from their field names; other types only when the app's own res
        // defines them, so library entries in the checked-in R.java are skipped.
        String name = type.equals("id") ? f.group(1) : shipped.get(type + "/" + f.group(1));
        if (name == null) continue;
        // Declaring each id as an item makes it exist even when no layout creates it.
        if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        // The decimal value is printed as hex: 2131689500 becomes 0x7f0f001c.
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name,
            Long.parseLong(f.group(2))));
        pinned++;
      }
    }
    Files.createDirectories(valuesOut);
    // Both files are written even when nothing was pinned; they still hold the placeholder attr.
    Files.writeString(valuesOut.resolve("public.xml"), pub.append("</resources>\n").toString());
    Files.writeString(valuesOut.resolve("ids.xml"), ids.append("</resources>\n").toString());
    System.out.println("AndroidPrepare: " + pinned + " app resources pinned to the ids of " + rJava);
  }

  /** Compiles each C file of stubs/native into lib<name>.so, found through java.library.path. */
  static void buildNative(Path src, Path dest) throws Exception {
    if (!Files.isDirectory(src)) return;
    Files.createDirectories(dest);
    // Headers come from the JDK running this program, under include and include/linux.
    Path jdk = Paths.get(System.getProperty("java.home"));
    List<Path> cs;
    try (Stream<Path> s = Files.list(src)) { cs = s.filter(p -> p.toString().endsWith(".c")).collect(Collectors.toList()); }
    for (Path c : cs) {
      // For example, foo.c is built as libfoo.so.
      String lib = "lib" + c.getFileName().toString().replaceFirst("\\.c$", "") + ".so";
      List<String> cmd = List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + jdk.resolve("include"),
          "-I" + jdk.resolve("include/linux"), "-o", dest.resolve(lib).toString(), c.toString());
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      // The first failing compile ends the run; later sources are not built.
      if (p.waitFor() != 0) die("gcc failed: " + String.join(" ", cmd));
    }
  }

  /**
   * Keeps all entries except jar signature files, the jar manifest, multi-release version folders
   * and module-info.class, so none of these land in the shared class folder.
   */
  static boolean classEntry(String n) {
    if (n.startsWith("META-INF/")) {
      return !(n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")
          || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/"));
    }
    return !n.equals("module-info.class");
  }

  static void loadFrameworkSymbols(String aapt, Path fw) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    // For example, "spec resource 0x01010000 android:attr/theme: flags=0x40000000" adds
    // "attr/theme", since bit 0x40000000 is set.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1));
      }
    }
    // Also aborts when the dump printed no public symbol, e.g. when the given file is not a
    // framework package.
    if (p.waitFor() != 0 || fwPublic.isEmpty()) die("could not read public symbols of " + fw);
  }

  /**
   * Greedy, so "values-night-v31" gives 31 and "layout-v30-land" gives 30.
   */
  static final Pattern VERSIONED_DIR = Pattern.compile(".*-v(\\d+)(-.*)?$");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Matches plain or %p percentages such as "30%"; a dimen with units like "8dp" does not match.
   */
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * Group 2 is the attr name without "android:"; both self-closed tags and tags with enum or flag
   * children match and are replaced whole.
   */
  static final Pattern ANDROID_ATTR_DEF = Pattern.compile(
      "<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
  /**
   * Group 1 is the full name, "android:" prefix included, which is the key for duplicate removal.
   */
  static final Pattern ANY_ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern STYLE_ITEM = Pattern.compile(
      "<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so a removed attribute leaves no stray spaces.
   */
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
  /**
   * Group 1 is @ or ?, group 2 the optional type, group 3 the name; "?android:colorAccent" has no
   * type.
   */
  static final Pattern FW_REF = Pattern.compile("([@?])android:(?:(attr|color|dimen|drawable|style|string|integer|bool|id|anim|layout|array|interpolator|animator)/)?([A-Za-z0-9_.]+)");

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * All macros are collected and removed from every xml file before any reference is inlined, so a
   * reference may sit in a file read before the one defining it.
   */
  static void sanitizeRes(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    // aapt2 <macro> (material 1.7+): collect, drop, and inline every @macro/name reference
    Map<String, String> macros = new HashMap<>();
    List<Path> all;
    try (Stream<Path> s = Files.walk(res)) { all = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : all) {
      String t = Files.readString(f, StandardCharsets.UTF_8);
      if (!t.contains("<macro")) continue;
      Matcher m = MACRO.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, MACRO.matcher(t).replaceAll(""), StandardCharsets.UTF_8);
    }
    if (!macros.isEmpty()) {
      for (Path f : all) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        if (!t.contains("@macro/")) continue;
        // Up to five passes, so a macro whose value names another macro still expands; names with
        // no definition are left as they are.
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
          Matcher m = MACRO_REF.matcher(t);
          StringBuffer sb = new StringBuffer();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          m.appendTail(sb);
          t = sb.toString();
        }
        Files.writeString(f, t, StandardCharsets.UTF_8);
        // Counted for every file that contained a reference, whether or not any name resolved.
        rewrites++;
      }
    }
    for (Path dir : dirs) {
      Matcher v = VERSIONED_DIR.matcher(dir.getFileName().toString());
      // For example, drawable-v31 is deleted because 31 > 29, and its files are not examined.
      if (v.matches() && Integer.parseInt(v.group(1)) > MAX_API) { deleteTree(dir); rewrites++; continue; }
      boolean values = dir.getFileName().toString().startsWith("values");
      List<Path> files;
      // Only xml files directly in each folder are read; images and other files stay untouched.
      try (Stream<Path> s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path f : files) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        String n = values ? sanitizeValues(t) : sanitizeXml(t);
        // Files are written back only when their text changed.
        if (!n.equals(t)) { Files.writeString(f, n, StandardCharsets.UTF_8); rewrites++; }
      }
    }
  }

  static boolean fwAttr(String name) { return fwPublic.contains("attr/" + name); }

  static String sanitizeValues(String t) {
    t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
    t = ID_TAG2.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
    // aapt2 takes a fraction in <dimen> (material 1.12: 30%), aapt v1 only in a typed <item>
    t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // declare-styleable: android:x attrs may carry no format (aapt v1), must exist in the
    // framework (else become a local surrogate attr "android_x"), and must not repeat.
    Matcher sm = STYLEABLE.matcher(t);
    StringBuffer sb = new StringBuffer();
    while (sm.find()) {
      String body = sm.group(2);
      Matcher am = ANDROID_ATTR_DEF.matcher(body);
      StringBuffer bb = new StringBuffer();
      while (am.find()) {
        String a = am.group(2);
        String repl;
        // A framework attr loses its format and children and becomes a bare reference.
        if (fwAttr(a)) repl = "<attr name=\"android:" + a + "\"/>";
        else { surrogates.put(a, "android_" + a); repl = "<attr name=\"android_" + a + "\"/>"; }
        am.appendReplacement(bb, Matcher.quoteReplacement(repl));
      }
      am.appendTail(bb);
      Set<String> seen = new HashSet<>();
      Matcher dm = ANY_ATTR.matcher(bb.toString());
      StringBuffer db = new StringBuffer();
      while (dm.find()) dm.appendReplacement(db, seen.add(dm.group(1)) ? Matcher.quoteReplacement(dm.group()) : "");
      dm.appendTail(db);
      sm.appendReplacement(sb, Matcher.quoteReplacement(sm.group(1) + db + sm.group(3)));
    }
    sm.appendTail(sb);
    t = sb.toString();
    // style items for android: attrs the framework lacks are dropped
    Matcher im = STYLE_ITEM.matcher(t);
    sb = new StringBuffer();
    while (im.find()) im.appendReplacement(sb, fwAttr(im.group(1)) ? Matcher.quoteReplacement(im.group()) : "");
    im.appendTail(sb);
    // Returns its input unchanged; it only prints warnings.
    return dropUnknownFrameworkRefs(sb.toString());
  }

  static String sanitizeXml(String t) {
    // aapt v1 does not see ids declared later in the same file (aapt2 does)
    t = t.replace("\"@id/", "\"@+id/");
    Matcher m = XML_ANDROID_ATTR.matcher(t);
    StringBuffer sb = new StringBuffer();
    while (m.find()) m.appendReplacement(sb, fwAttr(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    m.appendTail(sb);
    return dropUnknownFrameworkRefs(sb.toString());
  }

  /** Reports (does not fix) references to framework resources newer than API 29. */
  static String dropUnknownFrameworkRefs(String t) {
    Matcher m = FW_REF.matcher(t);
    while (m.find()) {
      // Without a type only the ? form is checked, as an attr; "@android:name" with no type is
      // skipped.
      String type = m.group(2) == null ? (m.group(1).equals("?") ? "attr" : null) : m.group(2);
      if (type == null) continue;
      // id references are not checked against the framework.
      if (!fwPublic.contains(type + "/" + m.group(3)) && !type.equals("id") && warned.add(m.group())) {
        System.out.println("AndroidPrepare: warning: framework resource not in API " + MAX_API + ": " + m.group());
      }
    }
    return t;
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    // Returns null when the manifest has no package attribute.
    return m.find() ? m.group(1) : null;
  }

  interface EntryFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = in.getNextEntry()) != null) {
        String n = e.getName();
        // A null filter extracts every entry.
        if (filter != null && !filter.accept(n)) continue;
        Path target = dest.resolve(n).normalize();
        // Entries whose normalized path leaves dest, e.g. "../x", abort the extraction.
        if (!target.startsWith(dest)) throw new IOException("bad entry " + n + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(target); continue; }
        Files.createDirectories(target.getParent());
        // An existing file of the same path is replaced, so later archives and jars win.
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  /**
   * Deepest paths first, so each folder is empty when it is deleted; a missing path does nothing.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static void die(String msg) {
    System.err.println("AndroidPrepare: " + msg);
    // Ends the JVM with status 1, so no caller continues past a die call.
    System.exit(1);
  }
}
