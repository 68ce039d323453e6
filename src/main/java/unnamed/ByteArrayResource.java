/*
 * Wraps a byte array as a jl9 resource that reports byte[] as its class and the array length as
 * its size; recycle does nothing.
 */
package unnamed;

public class ByteArrayResource implements jl9 {
   private final byte[] data;

   public ByteArrayResource(byte[] data) {
      this.data = (byte[])z09.e(data);
   }

   // Resource class
   @Override
   public Class c() {
      return byte[].class;
   }

   @Override
   public byte[] get() {
      return this.data;
   }

   // Size in bytes
   @Override
   public int a() {
      return this.data.length;
   }

   @Override
   public void recycle() {
   }
}
