package fr.pcsoft.wdjava.ui.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taille d'une vue : sa taille affichée, ou à défaut celle demandée par ses paramètres de disposition.
 */
public class ViewMetrics
{
	public static int getWidth(View vue)
	{
		ViewGroup.LayoutParams params=vue.getLayoutParams();
		return vue.getWidth()>0 || params==null?vue.getWidth():params.width;
	}

	public static int getHeight(View vue)
	{
		ViewGroup.LayoutParams params=vue.getLayoutParams();
		return vue.getHeight()>0 || params==null?vue.getHeight():params.height;
	}
}
