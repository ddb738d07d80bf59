/*
 * Runs rewrite on every .class file under the folder named by the first argument and writes a file
 * back only when rewrite reports a changed string.
 */
import java.io.*;
import java.nio.file.*;

/**
 * sectioned-recyclerview 0.5.0 is built on the support library. This rewrites its support names
 * (v7 widget -> androidx.recyclerview.widget, v4 util -> androidx.collection) in the constant pool
 * of every .class file under DIR. Usage: java Jetify.java DIR
 */
public class Jetify {
    static final String[][] MAP = {{"android/support/v7/widget/", "androidx/recyclerview/widget/"},
            {"android/support/v4/util/", "androidx/collection/"}};

    public static void main(String[] args) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] out = rewrite(Files.readAllBytes(p));
                if (out != null) Files.write(p, out);
            }
        }
    }

    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt()); w.writeInt(r.readInt());
        // Pool entries are numbered from 1 up to count - 1.
        int count = r.readUnsignedShort(); w.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte(); w.writeByte(tag);
            int n;
            switch (tag) {
                // Only Utf8 entries are edited. readUTF and writeUTF use the class-file Utf8
                // layout, so the length follows the new text: android/support/v7/widget/ (26
                // bytes) becomes androidx/recyclerview/widget/ (29).
                case 1: String u = r.readUTF(); String v = u;
                    for (String[] m : MAP) v = v.replace(m[0], m[1]);
                    changed |= !u.equals(v); w.writeUTF(v); continue;
                // Long and Double take two pool slots, hence the extra i++, and have 8-byte
                // bodies.
                case 5: case 6: n = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: n = 4; break;
                case 15: n = 3; break;
                default: n = 2;
            }
            byte[] b = new byte[n]; r.readFully(b); w.write(b);
        }
        // Everything after the pool refers to entries by index, so it is copied as is.
        byte[] rest = new byte[r.available()]; r.readFully(rest); w.write(rest);
        return changed ? bytes.toByteArray() : null;
    }
}
