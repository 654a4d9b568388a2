/*
 * Maps each lowercase letter a to z to two drawable resource ids, a white one and a black one, and
 * fills both maps once in the constructor. Callers look a character up with GetResWhite or
 * GetResBlack. Any character that is not one of the 26 lowercase letters, including uppercase
 * letters, digits and null, falls back to the empty_pixel drawable, so callers always get a usable
 * id.
 */
package andrei.brusentcov.lnguagepazzle.localisation;

import andrei.brusentcov.lnguagepazzle.R;

import java.util.HashMap;

public class EnglishAlphabet {

	/**
	 * Lists the same 26 letters, in order, that the constructor uses as keys in both maps.
	 */
	public final static String All = "abcdefghijklmnopqrstuvwxyz";
	/**
	 * Holds letter to white drawable id entries. It is filled only in the constructor and is never
	 * changed after that, so lookups need no locking once the object is built.
	 */
	private final HashMap<Character, Integer> mapWhite;
	private final HashMap<Character, Integer> mapBlack;
	
	/**
	 * Both maps must hold exactly the same keys so that the white and black lookups agree on which
	 * characters have a real image.
	 */
	public EnglishAlphabet()
	{
		mapWhite = new HashMap<Character, Integer>();
		mapBlack = new HashMap<Character,Integer>();
		
		mapWhite.put('a', R.drawable.a);
		mapWhite.put('b', R.drawable.b);
		mapWhite.put('c', R.drawable.c);
		mapWhite.put('d', R.drawable.d);
		mapWhite.put('e', R.drawable.e);
		mapWhite.put('f', R.drawable.f);
		mapWhite.put('g', R.drawable.g);
		mapWhite.put('h', R.drawable.h);
		mapWhite.put('i', R.drawable.i);
		mapWhite.put('j', R.drawable.j);
		mapWhite.put('k', R.drawable.k);
		mapWhite.put('l', R.drawable.l);
		mapWhite.put('m', R.drawable.m);
		mapWhite.put('n', R.drawable.n);
		mapWhite.put('o', R.drawable.o);
		mapWhite.put('p', R.drawable.p);
		mapWhite.put('q', R.drawable.q);
		mapWhite.put('r', R.drawable.r);
		mapWhite.put('s', R.drawable.s);
		mapWhite.put('t', R.drawable.t);
		mapWhite.put('u', R.drawable.u);
		mapWhite.put('v', R.drawable.v);
		mapWhite.put('w', R.drawable.w);
		mapWhite.put('x', R.drawable.x);
		mapWhite.put('y', R.drawable.y);
		mapWhite.put('z', R.drawable.z);
		
		mapBlack.put('a', R.drawable.a_black);
		mapBlack.put('b', R.drawable.b_black);
		mapBlack.put('c', R.drawable.c_black);
		mapBlack.put('d', R.drawable.d_black);
		mapBlack.put('e', R.drawable.e_black);
		mapBlack.put('f', R.drawable.f_black);
		mapBlack.put('g', R.drawable.g_black);
		mapBlack.put('h', R.drawable.h_black);
		mapBlack.put('i', R.drawable.i_black);
		mapBlack.put('j', R.drawable.j_black);
		mapBlack.put('k', R.drawable.k_black);
		mapBlack.put('l', R.drawable.l_black);
		mapBlack.put('m', R.drawable.m_black);
		mapBlack.put('n', R.drawable.n_black);
		mapBlack.put('o', R.drawable.o_black);
		mapBlack.put('p', R.drawable.p_black);
		mapBlack.put('q', R.drawable.q_black);
		mapBlack.put('r', R.drawable.r_black);
		mapBlack.put('s', R.drawable.s_black);
		mapBlack.put('t', R.drawable.t_black);
		mapBlack.put('u', R.drawable.u_black);
		mapBlack.put('v', R.drawable.v_black);
		mapBlack.put('w', R.drawable.w_black);
		mapBlack.put('x', R.drawable.x_black);
		mapBlack.put('y', R.drawable.y_black);
		mapBlack.put('z', R.drawable.z_black);
	}
	
	/**
	 * Returns the white drawable id for the input, so 'c' gives R.drawable.c. An unmapped
	 * character such as 'C' gets empty_pixel, which avoids unboxing a null Integer.
	 */
	public int GetResWhite(Character input)
	{
		Integer res = mapWhite.get(input);
		if (res==null)
			res = R.drawable.empty_pixel;
		return res;
	}
	/**
	 * Black counterpart of GetResWhite with the same fallback, so 'c' gives R.drawable.c_black and
	 * '1' gives empty_pixel.
	 */
	public int GetResBlack(Character input)
	{
		Integer res =mapBlack.get(input);
		if (res==null)
			res = R.drawable.empty_pixel;
		return res;
	}
}
