/*
 * Prepares the app for javac in one run, in a fixed order: each AAR is unpacked and its classes,
 * data-binding metadata and base-class logs are gathered into shared folders, while its package
 * name and res folder are collected for aapt. LayoutXmlProcessor then handles the app's layouts
 * and writes layout-info files, which BaseDataBinder reads. Both of them write Java through one
 * JavaFileWriter into databinding/src. aapt runs last, so it can read the processed res and write
 * R beside those sources.
 */
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

/**
 * Build driver, doing before javac what Android's Gradle plugin would: unpacks the AARs, runs
 * data binding's layout step, writes the binding base classes, and makes R and the resource apk
 * with aapt. Arguments: the AAR files, the build folder.
 */
public class Android {
    /**
     * Every layout is mapped to this package, and DataBindingInfo is written into it.
     */
    static final String PKG = "com.syralix.syralix_educate";

    public static void main(String[] args) throws Exception {
        // args[1] is the build folder; the data-binding inputs and outputs sit under its
        // databinding folder.
        File target = new File(args[1]), db = new File(target, "databinding"), src = new File(db, "src"), info = new File(db, "layout-info");
        File depLog = new File(db, "dep-class-log"), classLog = new File(db, "class-log"), log = new File(db, "log");
        List<String> packages = new ArrayList<>();
        // -m with -J writes R into package folders under databinding/src, and -F writes the
        // resource apk. The processed app res is the first -S, ahead of any AAR res added below,
        // so it takes precedence over same-named AAR resources.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-M", "src/main/AndroidManifest.xml", "-S", db + "/res",
                "-J", src.getPath(), "-F", target + "/resources.ap_"));
        // args[0] holds the AAR paths joined by the platform path separator, e.g. a.aar:b.aar on
        // Linux. Each one unpacks to aar/<its file name>, so two AARs with the same file name
        // share one folder.
        for (String path : args[0].split(File.pathSeparator)) {
            File aar = new File(target, "aar/" + new File(path).getName());
            unzip(new File(path), aar);
            // Every AAR must contain classes.jar, or opening it throws. All AARs' classes land in
            // one folder, and a later class with the same name replaces the earlier one.
            unzip(new File(aar, "classes.jar"), new File(target, "classes"));
            copy(new File(aar, "data-binding"), new File(db, "deps"));
            copy(new File(aar, "data-binding-base-class-log"), depLog);
            // The pattern swallows the whole manifest and keeps only the package attribute, e.g.
            // <manifest package="a.b" ...> gives a.b.
            packages.add(Files.readString(new File(aar, "AndroidManifest.xml").toPath()).replaceAll("(?s).*package=\"([^\"]+)\".*", "$1"));
            File values = new File(aar, "res/values/values.xml");
            if (values.exists()) { // aapt v1 knows <item type="id"> only
                Files.writeString(values.toPath(), Files.readString(values.toPath()).replace("<id name=", "<item type=\"id\" name="));
            }
            if (new File(aar, "res").isDirectory()) {
                aapt.addAll(List.of("-S", aar + "/res"));
            }
        }
        // Maps a canonical name to a path under src, e.g. a.b.C becomes
        // databinding/src/a/b/C.java.
        JavaFileWriter writer = new JavaFileWriter() {
            @Override
            public void writeToFile(String canonicalName, String contents) {
                writeToFile(new File(src, canonicalName.replace('.', '/') + ".java"), contents);
            }

            @Override
            public void deleteFile(String canonicalName) {
            }
        };
        LayoutXmlProcessor processor = new LayoutXmlProcessor(PKG, writer, file -> file, true);
        // Processed copies of src/main/res go to databinding/res, the folder aapt's first -S
        // reads, so aapt sees layouts without the binding expressions.
        processor.processResources(new LayoutXmlProcessor.ResourceInput(false, new File("src/main/res").getAbsoluteFile(), new File(db, "res")), false, true);
        // Must come before BaseDataBinder, which takes its input from the files written here.
        processor.writeLayoutInfoFiles(info);
        // The binder's arguments point at these folders, so they must exist before it runs.
        for (File dir : List.of(src, classLog, log, depLog)) {
            dir.mkdirs();
        }
        // Reads every layout-info file plus the AARs' base-class logs, and writes the binding base
        // classes through the same writer. The lambda answers PKG for any layout.
        new BaseDataBinder(new LayoutInfoInput(new LayoutInfoInput.Args(List.of(info.listFiles()), List.of(), info, List.of(depLog),
                classLog, log, PKG, false, null, true, false, true)), (layoutPackage, layout) -> PKG).generateAll(writer);
        // makes the annotation processor write the binding classes
        writer.writeToFile(PKG + ".DataBindingInfo", "package " + PKG + ";\n@androidx.databinding.BindingBuildInfo\nclass DataBindingInfo {}\n");
        // aapt then also writes an R class for each AAR's package.
        aapt.addAll(List.of("--extra-packages", String.join(":", packages)));
        // aapt's output goes to this console, and a nonzero exit stops the build.
        if (new ProcessBuilder(aapt).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * Copies only the files directly inside from, replacing existing ones. A missing from still
     * leaves an empty to, so later steps can rely on that folder.
     */
    static void copy(File from, File to) throws Exception {
        to.mkdirs();
        for (File file : from.isDirectory() ? from.listFiles() : new File[0]) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), REPLACE_EXISTING);
        }
    }

    /**
     * Extracts each file entry under to, creating its parent folders and overwriting existing
     * files. Directory entries are skipped, since their folders appear along with their files.
     * Files.copy reads the stream only up to the end of the current entry.
     */
    static void unzip(File zip, File to) throws Exception {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(to, entry.getName());
                if (!entry.isDirectory()) {
                    out.getParentFile().mkdirs();
                    Files.copy(in, out.toPath(), REPLACE_EXISTING);
                }
            }
        }
    }
}
