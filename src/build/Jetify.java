/*
 * Build step: SmartRefreshLayout's served AARs (refresh-layout-kernel and its classic header and footer,
 * 2.0.5) are compiled against the old support library (android.support.*), which this AndroidX build does
 * not have. This rewrites the names in their class files to their AndroidX and Material counterparts, as
 * the Android build's jetifier does.
 * Usage: java Jetify.java <dir of .class files>
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Jetify {
    static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        NAMES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        NAMES.put("android/support/v4/app/", "androidx/fragment/app/");
        NAMES.put("android/support/v4/content/", "androidx/core/content/");
        NAMES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        NAMES.put("android/support/v4/view/", "androidx/core/view/");
        NAMES.put("android/support/v4/widget/", "androidx/core/widget/");
        NAMES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        List<Path> classes = Files.walk(Paths.get(args[0])).filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        for (Path p : classes) {
            Files.write(p, rewrite(Files.readAllBytes(p)));
        }
    }

    /** Copies the class file, renaming in each UTF-8 entry of its constant pool. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                String s = in.readUTF();
                for (Map.Entry<String, String> e : NAMES.entrySet()) {
                    s = s.replace(e.getKey(), e.getValue());
                }
                out.writeUTF(s);
            } else if (tag == 5 || tag == 6) {
                out.writeLong(in.readLong());
                i++;
            } else {
                int size = tag == 3 || tag == 4 || tag == 9 || tag == 10 || tag == 11 || tag == 12 || tag == 17 || tag == 18 ? 4
                        : tag == 15 ? 3 : 2;
                byte[] b = new byte[size];
                in.readFully(b);
                out.write(b);
            }
        }
        in.transferTo(out);
        return buf.toByteArray();
    }
}
