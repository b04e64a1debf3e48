package fr.pcsoft.wdjava.ui.animation;

class DelayedStartTask implements Runnable {
	// Relance le contrôleur avec son paramètre de démarrage courant.
	final AnimationController animationController;

	@Override
	public void run() {
		this.animationController.start(this.animationController.startParameter);
	}

	DelayedStartTask(AnimationController animationController2) {
		this.animationController=animationController2;
	}
}
