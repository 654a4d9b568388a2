/*
 * A single operation that places an advert into the given view group.
 */
package andrei.brusentcov.common.android.data.admob;

import android.view.ViewGroup;

public interface IAdmobProvider
{
	void InsertAd(ViewGroup viewGroup);
}
