package unnamed;

public interface ByteArrayCopier {
   byte[] copyFrom(byte[] source, int offset, int length);
}
