/*
 * Encodes a NetworkInfo for Firebase encoders by writing its network type and mobile subtype under
 * the two named field descriptors. INSTANCE keeps no per-call state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

  public static final FieldDescriptor networkTypeDescriptor =
      FieldDescriptor.of("networkType");
  public static final FieldDescriptor mobileSubtypeDescriptor =
      FieldDescriptor.of("mobileSubtype");

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    NetworkInfo networkInfo = (NetworkInfo) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
    // The value must be a NetworkInfoData, because any other NetworkInfo fails this cast with
    // ClassCastException.
    NetworkType networkType_ = ((NetworkInfoData) networkInfo).networkType;
    objectEncoderContext.add(networkTypeDescriptor, networkType_);
    MobileSubtype mobileSubtype_ = ((NetworkInfoData) networkInfo).mobileSubtype;
    objectEncoderContext.add(mobileSubtypeDescriptor, mobileSubtype_);
  }
}
