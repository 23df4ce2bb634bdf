/*
 * Orders ManagedMobileApproval objects newest first: compare(o1, o2) returns o2's approval
 * creation time compared with o1's, so a later creation time sorts earlier; any other object type
 * fails the cast.
 */
package app.auth.session;

import com.ts.mobile.sdk.ManagedMobileApproval;

import java.util.Comparator;

public class ApprovalTimeComparator implements Comparator{
    @Override
    public int compare(Object o1Object, Object o2Object) {
        final ManagedMobileApproval o1 = (ManagedMobileApproval)o1Object;
        final ManagedMobileApproval o2 = (ManagedMobileApproval)o2Object;
        return o2.getApproval().getCreationTime().compareTo(o1.getApproval().getCreationTime());
    }

    public ApprovalTimeComparator(ApprovalSession session) {
    }
}
