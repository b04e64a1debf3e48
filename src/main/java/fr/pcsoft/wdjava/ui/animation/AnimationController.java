package fr.pcsoft.wdjava.ui.animation;

/**
 * Animation démarrée avec un paramètre, éventuellement différée (DelayedStartTask la relance avec startParameter).
 */
abstract class AnimationController
{
	int startParameter;

	abstract void start(int parametre);
}
