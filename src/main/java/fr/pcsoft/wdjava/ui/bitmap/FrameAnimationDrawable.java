/*
 * Plays a list of drawables frame by frame by scheduling its own run callback after each frame's
 * duration. When visible, start shows the first frame, or the last when reversed, through
 * showFrame, which schedules run. run calls advance, which steps one frame and wraps around when
 * looping; at the end of a one-shot pass it stops scheduling and reports onFinished. running is
 * set when showFrame schedules a next frame and cleared when callbacks are unscheduled or a final
 * frame is shown.
 */
package fr.pcsoft.wdjava.ui.bitmap;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class FrameAnimationDrawable extends AnimationDrawable
{

	public FrameAnimationDrawable(Drawable[] pFrames, int pDuration, boolean pExpand, boolean pReverse, boolean pLoop)
	{
		super();
		int	idx	= 0;
		for (final Drawable drawable : pFrames)
		{
			addFrame( drawable, pDuration );
		}

		// Looping must be set before expandFrames, because the one-shot flag decides how many
		// mirrored frames are appended.
		setOneShot( !pLoop );
		setReverse( pReverse );
		if( pExpand )
		{
			expandFrames();
		}
		selectDrawable( pReverse?getNumberOfFrames()-1:idx );
	}

	private int		frameIndex		= 0;
	private boolean	running			= false;
	private boolean	reverse			= false;
	private boolean framesExpanded  = false;

	/**
	 * Appends frames in reverse order, from the second-to-last down to the first for one-shot or
	 * to the second for looping, so end frames are not doubled. With A B C D, looping gives A B C
	 * D C B and one-shot gives A B C D C B A. This happens once per drawable.
	 */
	public void expandFrames()
	{
		if( !framesExpanded )
		{
			int	i;
			for( i=getNumberOfFrames()-2;i>=(isOneShot()?0:1);i-- )
			{
				addFrame( getFrame(i), getDuration(i) );
			}
			framesExpanded = true;
		}
	}

	@Override
	public boolean setVisible(boolean pVisible, boolean pRestart) {
		return super.setVisible(pVisible, false);
	}

	@Override
	public boolean isRunning()
	{
		return running;
	}

	@Override
	public void unscheduleSelf(Runnable pWhat)
	{
		running	= false;
		super.unscheduleSelf(pWhat);
	}

	@Override
	public void start()
	{
		if( isRunning() )
		{
			stop();
		}

		super.start();
		if( !isRunning() && isVisible() )
		{
			final AnimationCallback l	= listener;
			if( l!=null )
				l.onStarted(this);
			showFrame( reverse?getNumberOfFrames()-1:0,
					   false,
					   (getNumberOfFrames()>1) || !isOneShot() );
		}
	}

	@Override
	public void stop()
	{
		if( isRunning() )
		{
			frameIndex	= 0;
			unscheduleSelf(this);
		}
		super.stop();
	}

	public void setReverse(boolean pReverse)
	{
		if( reverse==pReverse )
			return;
		final boolean	r	= isRunning();
		if( r )
			stop();
		reverse	= pReverse;
		if( r )
			start();
	}

	@Override
	public void run()
	{
		advance(false);
	}

	public boolean isReverse()
	{
		return reverse;
	}

	public boolean isFramesExpanded()
	{
		return framesExpanded;
	}

	private void showFrame(int pFrameIndex, boolean pRestart, boolean pScheduleNextFrame)
	{
		if( pFrameIndex>=getNumberOfFrames() )
			return;
		frameIndex	= pFrameIndex;
		selectDrawable(pFrameIndex);
		if( pRestart || pScheduleNextFrame )
		{
			unscheduleSelf(this);
		}
		if( pScheduleNextFrame )
		{
			frameIndex	= pFrameIndex;
			running	= true;
			scheduleSelf( this,
						  SystemClock.uptimeMillis()+getDuration(pFrameIndex) );
		}
		else
		{
			running	= false;
		}
	}

	private void advance(boolean pFinal)
	{
		// With four frames, looping forward from index 3 wraps to 0 and reversed from 0 wraps to
		// 3. One-shot forward from 2 reaches 3, the last frame, which is shown without scheduling
		// and triggers onFinished.
		final int	newIndex		= frameIndex + ( reverse?-1:+1);
		final int	countFrames		= getNumberOfFrames();
		boolean		lastIteration	= false;
		if( isOneShot() )
		{
			if( reverse )
			{
				if( newIndex<=0 )
				{
					lastIteration	= true;
				}
			}
			else
			{
				if( newIndex>=countFrames-1 )
				{
					lastIteration	= true;
				}
			}
		}
		int s;
		if( isOneShot() )
		{
			s	= newIndex;
		}
		else
		{
			if( newIndex>=countFrames )
			{
				s	= 0;
			}
			else if( newIndex<0 )
			{
				s	= countFrames - 1;
			}
			else
			{
				s	= newIndex;
			}
		}

		showFrame( s,
				   pFinal,
				   !lastIteration);
		final AnimationCallback l	= listener;
		if ((l!=null) && lastIteration)
		{
			l.onFinished(this);
		}
	}

	public void setListener(AnimationCallback pListener)
	{
		listener	= pListener;
	}

	public final AnimationCallback getListener() { return listener; }

	public FrameAnimationDrawable()
	{
		super();
	}

	private AnimationCallback listener	= null;

	public	static final FrameAnimationDrawable fromAnimation( AnimationDrawable pAnim,
													    		 int pDuration,
													    		 boolean pExpand,
													    		 boolean pReverse,
													    		 boolean pLoop )
	{
		final FrameAnimationDrawable res	= new FrameAnimationDrawable();
		int	count	= pAnim.getNumberOfFrames();
		// An expanded one-shot source of 4 frames holds 7 and a looping one holds 6; count/2+1
		// gives back 4 in both cases, so an unexpanded copy skips the mirrored half.
		final boolean	alreadyStatic	= (pAnim instanceof FrameAnimationDrawable) && ((FrameAnimationDrawable)pAnim).framesExpanded;
		if( alreadyStatic )
		{
			if( pExpand )
				res.framesExpanded	= true;
			else
				count	= count/2+1;
		}
		int	i;
		for( i=0;i<count;i++ )
		{
			int	duration	= pDuration;
			if( duration<0 )
			{
				duration	= pAnim.getDuration(i);
			}
			res.addFrame( pAnim.getFrame(i), duration );
		}
		res.setOneShot( !pLoop  );
		res.setReverse( pReverse  );
		if( pExpand && !alreadyStatic )
			res.expandFrames();
		res.selectDrawable( pReverse?res.getNumberOfFrames()-1:0 );

		return res;
	}
}
