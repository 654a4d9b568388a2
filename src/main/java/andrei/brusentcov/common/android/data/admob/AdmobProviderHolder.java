/*
 * Holds a replaceable IAdmobProvider and forwards InsertAd to it; while none is set, InsertAd does
 * nothing.
 */
package andrei.brusentcov.common.android.data.admob;

import android.view.ViewGroup;

public class AdmobProviderHolder implements IAdmobProvider
{
	IAdmobProvider provider;
	
	public IAdmobProvider Get()
	{
		return provider;
	}
	public void Set(IAdmobProvider provider)
	{
		this.provider = provider;
	}
	
	@Override
	public void InsertAd(ViewGroup parent)
	{
		if(provider != null)
		{
			provider.InsertAd(parent);
		}
	}
}
