/*
 * Reward item that can be read locally or over Binder under the IRewardItem descriptor. It holds a
 * type string and an amount, and handleTransaction answers remote calls for each field.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemParcelable extends ParcelableBase implements RewardItemInterface {
    public final int amount;
    public final String type;

    public RewardItemParcelable(RewardItem rewardItem) {
        // A null RewardItem becomes type "" with amount 1.
        this(rewardItem != null ? rewardItem.getType() : "", rewardItem != null ? rewardItem.getAmount() : 1);
    }

    @Override // unnamed.ParcelableBase
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code == 2) {
                reply.writeNoException();
                reply.writeInt(((RewardItemParcelable)this).amount);
            } else {
                return false;
            }
        } else {
            reply.writeNoException();
            reply.writeString(((RewardItemParcelable)this).type);
        }
        return true;
    }

    @Override // unnamed.RewardItemInterface
    public final int getAmount() {
        return ((RewardItemParcelable)this).amount;
    }

    @Override // unnamed.RewardItemInterface
    public final String getType() {
        return ((RewardItemParcelable)this).type;
    }

    public RewardItemParcelable(String str, int i) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.type = str;
        this.amount = i;
    }
}
