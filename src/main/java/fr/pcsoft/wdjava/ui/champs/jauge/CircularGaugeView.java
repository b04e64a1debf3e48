package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.utils.StringFormat;
import fr.pcsoft.wdjava.ui.cache.DecodeOptions;
import fr.pcsoft.wdjava.ui.cache.ImageCache;
import fr.pcsoft.wdjava.ui.svg.RecyclableBitmapDrawable;
import fr.pcsoft.wdjava.ui.color.ArgbColor;
import fr.pcsoft.wdjava.ui.font.WDPolice;
import fr.pcsoft.wdjava.ui.utils.DimensionUtils;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

final class CircularGaugeView extends View {
   final WDJaugeCirculaire owner;
   private int radius=0;
   private int centerX=0;
   private int centerY=0;
   private Rect bounds=new Rect();
   private RectF arcBounds=new RectF();
   private Paint paint=new Paint();
   private Path clipPath=null;
   private int textHeight=0;
   private Path segmentPath=new Path();
   private double[] needleShape=null;
   CircularGaugeView(WDJaugeCirculaire chp,
         Context ctx) {
      super(ctx);

      owner=chp;

      paint.setAntiAlias(true);
      paint.setStrokeWidth(WDJaugeCirculaire.borderWidth);
   }
   public final void release() {
      bounds=null;
      arcBounds=null;
      paint=null;
      clipPath=null;
      segmentPath=null;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (radius<=0) {
         // Rien à dessiner
      } else {
         if (owner.backgroundPainter!=null) {
            owner.backgroundPainter.draw(canvas,this,null);
         }
         ((WDPolice)owner.styles.getStyle(4)).applyTo(paint);
         String t=TEXTS[0];

         paint.getTextBounds(TEXTS[0],0,TEXTS[0].length(),bounds);
         textHeight=bounds.height();

         drawBackgroundImage(canvas);
         if (owner.colorZoneMode) {
            drawColorZones(canvas);

         }
         // Tracage des graduations et de leurs nombres
         drawTicks(canvas);
         if (!owner.colorZoneMode) {
            // Tracage de l'aiguille
            drawNeedle(canvas);
            // Tracage du cercle au centre
            drawCenterCircle(canvas);
         }
      }
   }
   /**
    * Méthode permettant de dessiner les éléments background de jauges
    * @param canvas
    */
   private void drawBackgroundImage(Canvas canvas) {
      int r=(radius-(WDJaugeCirculaire.borderWidth*2));
      bounds.set(centerX-r,
            centerY-r,
            centerX+r,
            centerY+r);
      if (!StringFormat.isEmpty(owner.backgroundImage)) {
         if (owner.backgroundDrawable==null) {
            owner.backgroundDrawable=loadImage(owner.backgroundImage);
         }
         if (owner.backgroundDrawable!=null) {
            canvas.save();
            if (clipPath==null) {
               clipPath=new Path();
            } else {
               clipPath.reset();
            }
            clipPath.addCircle(centerX,centerY,r, android.graphics.Path.Direction.CW);
            canvas.clipPath(clipPath);
            DrawUtils.draw(owner.backgroundDrawable,canvas,bounds,false);
            canvas.restore();
         }
      }
      if (!StringFormat.isEmpty(owner.frameImage)) {
         bounds.set(0,
               0,
               getWidth(),
               getHeight());
         if (owner.frameDrawable==null) {
            owner.frameDrawable=loadImage(owner.frameImage);
         }
      }

      if (owner.frameDrawable!=null) {
         DrawUtils.draw(owner.frameDrawable,canvas,bounds,true);
      } else if (owner.borderColor!=0) {
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(WDJaugeCirculaire.borderWidth);
         paint.setColor(owner.borderColor);
         canvas.drawCircle(centerX,centerY,r,paint);
      }
   }
   /**
    * Appel le ColorProvider et le CouleurProvider pour dessiner sur le contexte les couleurs du tour de la jauge
    *
    * @param canvas
    */
   private void drawColorZones(Canvas canvas) {
      double deltaValeur=owner.maxValue-owner.minValue;
      if (deltaValeur<=0) {
         return;
      }
      paint.setStyle(Paint.Style.FILL);

      int tickRadius=(int)(radius*getTickRadius());
      int gaugeWidth=getStrokeWidth();
      if (owner.zoneWidthRatio>0) {
         gaugeWidth=(int)(tickRadius*owner.zoneWidthRatio);
      }
      int couleur;
      double d,a;
      double step=computeSegmentStep();
      double nextA;
      for (d=owner.minValue; d<owner.value; d+=step) {
         a=valueToAngle(d);
         nextA=valueToAngle(d+step);

         couleur=owner.zoneColor;
         if (owner.colorProvider!=null) {
            // Mode colorProvider !!
            couleur=owner.colorProvider.getColor((int) ((d-owner.minValue)/deltaValeur*100));
         }

         segmentPath.reset();
         segmentPath.moveTo(angleToX(a,tickRadius-gaugeWidth),angleToY(a,tickRadius-gaugeWidth));
         segmentPath.lineTo(angleToX(a,tickRadius),angleToY(a,tickRadius));
         segmentPath.lineTo(angleToX(nextA,tickRadius),angleToY(nextA,tickRadius));
         segmentPath.lineTo(angleToX(nextA,tickRadius-gaugeWidth),angleToY(nextA,tickRadius-gaugeWidth));
         segmentPath.close();


         paint.setColor(couleur);
         canvas.drawPath(segmentPath,paint);
      }
   }
   private double computeSegmentStep() {
      double valueStep=scaleToTicks(getTickStep());

      int s=getWidth();
      if (s>DimensionUtils.toPixels(64f,2)) {
         valueStep=valueStep/2;
      }
      if (s>DimensionUtils.toPixels(128f,2)) {
         valueStep=valueStep/2;
      }
      if (s>DimensionUtils.toPixels(256f,2)) {
         valueStep=valueStep/2;
      }
      return valueStep;
   }
   /**
    * Méthode retournant l'angle en degrés de la valeur passée en paramètre
    * @param value la valeur pour laquelle on doit renvoyer l'angle
    * @return l'angle résultat
    */
   private double valueToAngle(double value) {
      // Différence entre la valeur max et la valeur min
      double delta=owner.maxValue-owner.minValue;
      if (delta==0) {
         return owner.startAngle;
      }
      double a1=owner.startAngle;
      double a2=owner.endAngle;
      // Taille de l'angle en degrés
      double deltaAngle=Math.abs(a2-a1);
      if (deltaAngle==0) {
         return a1;
      }
      // Calcul du pourcentage par rapport (valeur-minimum) / deltaValeur
      double pourcent=(value-owner.minValue)/delta;
      // SI c'est inférieur à 0 donc renvoi angle de départ
      if (pourcent<0) {
         pourcent=0;
      }
      // SI c'est supérieur à 100 donc renvoi angle fin
      if (pourcent>1) {
         pourcent=1;
      }
      // Retourne l'angle correspondant
      return a1+pourcent*deltaAngle;
   }

   /**
    * Dessin d'un polygone.
    *
    * @param path   Objet de type Path (java) destiné à recevoir le tracage du polygone.
    * @param step   Tableau de valeurs dans lequel chaque couple représente les coordonnées X et Y d'un point.
    * @param angle  angle de rotation du dessin.
    * @param base   décalage du dessin derrière le centre du cercle support.
    * @param offset longueur du dessin depuis le centre du cercle support.
    * @param scale  facteur appliqué aux coordonnées Y.
    */
   private void buildPolygonPath(Path path,double[] step,double angle,double base,double offset,int scale) {
      // Vérifie que le tableau contient des couples de valeurs
      int max=step.length;
      DebugLog.checkEquals(max%2, 0L, TEXTS[1]);

      path.reset();
      boolean première=true;
      int i;
      // Boucle sur chaque couple de valeur du polygone
      double angleRadian=Math.toRadians(angle);
      for (i=0; i<max; i+=2) {

         double rho=(offset+base)*step[i]-base;
         double theta=step[i+1]*scale;
         // Rotation du point de l'angle demandé
         double x=((rho*Math.cos(angleRadian)-theta*Math.sin(angleRadian)));
         double y=((rho*Math.sin(angleRadian)+theta*Math.cos(angleRadian)));

         x += centerX;
         y += centerY;

         // Si 1er point, on fait un path.moveTo
         if (première) {
            path.moveTo((int)x,(int)y);
            première=false;
         } else {
            path.lineTo((int)x,(int)y);
         }
      }
      path.close();
   }
   private double getLabelOffset() {
      return (textHeight*1.3d)/(radius);
   }
   /**
    * dessin du cercle au centre
    * @param canvas
    */
   private void drawCenterCircle(Canvas canvas) {
      int cr=(int)Math.floor((radius*owner.centerRatio) +0.5d);
      if (!StringFormat.isEmpty(owner.centerImage)) {
         bounds.set(centerX-(cr/2) ,
               centerY-(cr/2) ,
               centerX+(cr/2) ,
               centerY+(cr/2) );
         if (owner.centerDrawable==null) {
            owner.centerDrawable=loadImage(owner.centerImage);
         }
      }

      if (owner.centerDrawable!=null) {
         DrawUtils.draw(owner.centerDrawable,canvas,bounds,true);
      } else {
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(owner.centerColor);
         canvas.drawCircle(centerX,centerY,cr,paint);
      }
   }
   private double getLabelRadius() {
      if ((owner.options&0x20000)>0) {
         double pourcent=((owner.tickRadiusRatio-(getLabelOffset() /2)+0.02));

         if ((owner.options&0x40000)>0) {
            int h=centerY-textHeight;
            if (radius*pourcent>h&&radius!=0d) {
               pourcent=((double)h)/((double)radius);
            }
         }
         return pourcent;
      } else {
         return owner.tickRadiusRatio-(getLabelStep()/((double)radius))-getLabelOffset();
      }
   }
   /**
    * Tracage de l'aiguille
    * @param canvas
    */
   private void drawNeedle(Canvas canvas) {
      double a=valueToAngle(owner.value);
      double longueur=(radius*owner.needleLength);
      double base=longueur*owner.needleBaseRatio;
      if (longueur<0) {
         // Longueur négative
         return;
      }

      paint.setStyle(Paint.Style.FILL);
      buildPolygonPath(segmentPath,getNeedlePoints(),a,base,longueur,owner.needleWidth);

      // Dessin l'ombre
      canvas.save();
      canvas.translate(DisplayUtils.normalLine,DisplayUtils.normalLine);
      paint.setColor(0xff000000);
      paint.setAlpha(51);
      canvas.drawPath(segmentPath,paint);
      canvas.restore();

      // On remet alpha à 255 puis on le dessine
      paint.setColor(owner.needleColor);
      paint.setAlpha(255);
      canvas.drawPath(segmentPath,paint);
   }
   /**
    * Dessin de deux arcs concentriques le long des graduations
    * @param canvas canvas
    * @param epaisseur épaisseur du trait
    * @param angleDebut angle de départ
    * @param angleFin angle de fin
    */
   private void drawArcs(Canvas canvas,int epaisseur,int angleDebut,int angleFin) {
      paint.setStrokeWidth(epaisseur);
      paint.setColor(owner.smallTickColor);
      int balayage=angleFin-angleDebut;
      if (balayage==0) {
         return;
      }
      double r=getTickRadius();
      int rayon=(int)(radius*r);
      arcBounds.set(centerX-rayon,
            centerY-rayon,
            centerX+rayon,
            centerY+rayon);
      canvas.drawArc(arcBounds,angleDebut,balayage,false,paint);
      rayon=(int)(radius*r)-getStrokeWidth();
      arcBounds.set(centerX-rayon,
            centerY-rayon,
            centerX+rayon,
            centerY+rayon);
      canvas.drawArc(arcBounds,angleDebut,balayage,false,paint);
   }
   private double[] getNeedlePoints() {
      if (needleShape==null) {
         switch (owner.needleStyle) {
            case 1:
               needleShape=new double[] {
                  0.0d,-0.5d,
                  1.0d,0.0d,
                  0.0d,0.5d
               };
               break;
            case 2:
               needleShape=new double[] {
                  0.0d,-0.5d,
                  0.95d,-0.5d,
                  1.0d,0.0d,
                  0.949999988079071d,0.5d,
                  0.0d,0.5d
               };
               break;
            case 3:
               needleShape=new double[] {
                  0.0d,-0.5d,
                  0.85d,-0.5d,
                  1.0d,0.0d,
                  0.85d,0.5d,
                  0.0d,0.5d
               };
               break;
            case 4:
               needleShape=new double[] {
                  0.0d,-0.5d,
                  1.0d,0.0d,
                  0.0d,0.5d,
                  -0.25d,0.0d
               };
               break;
            case 0:
            default:
               needleShape=new double[] {
                  0.0d,-0.5d,
                  1.0d,-0.5d,
                  1.0d,0.5d,
                  0.0d,0.5d
               };
               break;
         }
      }
      return needleShape;
   }

   /**
    * Dessin d'un trait de la grille de jauge
    * @param canvas canvas
    * @param angle angle
    * @param taille taille
    * @param decal décalage position
    * @param couleur couleur du trait.
    */
   private void drawTickLine(Canvas canvas,double angle,int taille,int decal,int couleur) {
      paint.setColor(couleur);
      paint.setStrokeWidth(taille);
      double r=getTickRadius();
      int rayon=(int)(radius*r);
      rayon=rayon-decal;
      canvas.drawLine(angleToX(angle,(int)(radius*r)),
            angleToY(angle,(int)(radius*r)),
            angleToX(angle,rayon),
            angleToY(angle,rayon),
            paint);
   }
   private double getTickRadius() {
      double r=owner.tickRadiusRatio;
      if ((owner.options&0x20000)>0) {
         r-=getLabelOffset();
      }
      return r;
   }
   /**
    * Assimilation des graduations et du nombre de la barre de jauge
    * @param canvas
    */
   private void drawTicks(Canvas canvas) {
      paint.setStyle(Paint.Style.STROKE);

      // calcul des angles de départ et d'arrivée de la jauge
      double angleDebut=valueToAngle(owner.minValue);
      double angleFin=valueToAngle(owner.maxValue);
      // pas de grand trait
      double grandTrait =getTickStep();
      // pas de petit trait
      double petitTrait =scaleToTicks(grandTrait);
      int stepValueLegende =getLabelStep();
      int epaisseurVal=getStrokeWidth();

      int epaisseurE=DisplayUtils.thickLine,epaisseurD=DisplayUtils.normalLine,epaisseurP=DisplayUtils.thinLine;
      if ((owner.options &4)>0) {
         epaisseurD=epaisseurE;
      }
      if ((owner.options &0x20)>0) {
         epaisseurD=epaisseurP;
         epaisseurE=epaisseurD;
      }
      boolean grandsTraits=(owner.options &1)>0;
      boolean petitsTraits=(owner.options &2)>0&&petitTrait>0;

      double d;
      // Dessin extrémités
      if (grandsTraits) {
         drawTickLine(canvas,angleDebut,epaisseurE,stepValueLegende,owner.tickColor);
         drawTickLine(canvas,angleFin,epaisseurE,stepValueLegende,owner.tickColor);
      }
      // Boucle sur les graduations
      for (d=owner.minValue; d<owner.maxValue; d+=grandTrait) {
         if (grandsTraits) {
            drawTickLine(canvas,valueToAngle(d),epaisseurD,stepValueLegende,owner.tickColor);
         }

         if (petitsTraits) {
            // boucle sur les petites graduations
            for (double p=d; p<d+grandTrait; p+=petitTrait) {
               // les extrémités sont déjà tracées en grand trait
               if (!grandsTraits||(p!=d&&p!=d+grandTrait)) {
                  // chaque graduation correspond a un angle
                  drawTickLine(canvas,valueToAngle(p),epaisseurP,epaisseurVal,owner.smallTickColor);
               }
            }
         }

      }
      // attribue le nombre aux graduations
      if ((owner.options & 0x10000)>0) {
         paint.setColor(
               ((ArgbColor)owner.styles.getStyle(2)).getValue());
         paint.setStyle(Paint.Style.FILL_AND_STROKE);
         double stepValue;
         if (radius<textHeight*3) {
            stepValue =(grandTrait*5);
         } else if (radius<(textHeight*5)) {
            stepValue =(grandTrait*2);
         } else {
            stepValue =grandTrait;
         }
         double pr=0, precedent=-1;
         for (d=owner.minValue; d<=owner.maxValue; d+=stepValue) {
            if (Math.abs(d-owner.maxValue)<(stepValue/1E10)) {
               d=owner.maxValue;
            }
            double entier=(int)d;

            // évite d'afficher deux fois la même partie entière
            if ((precedent!=entier)||(precedent==-1)) {
               drawTickLabel(canvas, d);
            }
            pr=d;
            precedent=entier;
         }
         if ((pr!=owner.maxValue)) {
            // Si le dernier affichage a été plus de 0.2x du pas de graduation
            if (((owner.maxValue-pr)>(grandTrait*0.2))) {
               drawTickLabel(canvas, owner.maxValue);
            }
         }
      }
   }
   private double getTickStep() {
      double valeurGrand=owner.maxValue-owner.minValue;

      if (valeurGrand>0) {
         double d=Math.pow(10,(int) Math.ceil(Math.log10(valeurGrand)));
         double v=d/10;
         int n=(int) Math.ceil(valeurGrand/v);
         // Moins de 3 pas : on divise par 5, moins de 5 pas : on divise par 2, sinon rien
         if (v!=1) {
            if (n<3) {
               v/=5;
            } else if (n<5) {
               v/=2;
            }
         }

         return v;
      }
      return 1;
   }
   /**
    * A partir du pas des grandes graduations, calcule le pas des petites graduations
    * @param v pas des grandes graduations
    * @return le pas des petites graduations
    */
   private double scaleToTicks(double v) {
      return v/5;
   }
   /**
    * dessin d'une valeur
    *
    * @param canvas
    * @param valeur
    */
   private void drawTickLabel(Canvas canvas,double valeur) {
      String s;
      double a=valueToAngle(valeur);
      int vx;
      int vy;
      s=String.valueOf((int)valeur);
      int hauteur=(int)paint.measureText(s);
      int rayon=(int)(radius*getLabelRadius());
      vx=angleToX(a,rayon);
      vy=angleToY(a,rayon);

      if ((owner.options &0x40000)>0) {
         a+=90;

         double angle=Math.toRadians(a);
         double b_=Math.cos(angle);
         double h_=Math.sin(angle);

         float h=(float)(vx-(int)(hauteur*b_/2));
         float v=(float)(vy-(int)(hauteur*h_/2));

         canvas.save();
         canvas.rotate((int)a,
               h,
               v);
         canvas.drawText(s,h,v,paint);
         canvas.restore();
      } else {
         canvas.drawText(s,vx-hauteur/2,vy+textHeight/2, paint);
      }

   }
   @Override
   protected void onSizeChanged(int largeur,int hauteur,int oldw,int oldh) {
      super.onSizeChanged(largeur,hauteur,oldw,oldh);

      centerX=(int) Math.round(largeur*owner.centerXRatio);
      centerY=(int) Math.round(hauteur*owner.centerYRatio);

      bounds.set(0,0,largeur,hauteur);

      double bw=bounds.width();
      double bh=bounds.height();

      double ideal=Math.min(bw,bh);

      double wg=centerX-bounds.left;
      wg=Math.min(wg,centerY-bounds.top);

      double wd=bounds.right-centerX;
      wd=Math.min(wd,centerY-bounds.top);

      double hg=bounds.right-centerX;
      hg=Math.min(hg,bounds.bottom-centerY);

      double hd=bounds.right-centerX;
      hd=Math.min(hd,bounds.bottom-centerY);

      // Selon l'angle de début
      if (isArcVisible(0)&&wg<ideal) {
         ideal=wg;
      } else if (isArcVisible(1)&&wd<ideal) {
         ideal=wd;
      } else if (isArcVisible(2)&&hd<ideal) {
         ideal=hd;
      } else if (isArcVisible(3)&&hg<ideal) {
         ideal=hg;
      }

      radius=(int)(Math.floor(ideal));

      // Recyclage image
      if (owner.frameDrawable instanceof RecyclableBitmapDrawable) {
         ((RecyclableBitmapDrawable)owner.frameDrawable).recycle();
         owner.frameDrawable=null;
      }
      if (owner.backgroundDrawable instanceof RecyclableBitmapDrawable) {
         ((RecyclableBitmapDrawable)owner.backgroundDrawable).recycle();
         owner.backgroundDrawable=null;
      }
      if (owner.centerDrawable instanceof RecyclableBitmapDrawable) {
         ((RecyclableBitmapDrawable)owner.centerDrawable).recycle();
         owner.centerDrawable=null;
      }
   }
   /**
    * indique si un arc est à tracer (vu les angles de la jauge)
    */
   private boolean isArcVisible(int i) {
      double minA=-135;
      minA = i*90d+minA;
      return minA>=owner.startAngle&&minA<=owner.endAngle;
   }
   /**
    * Donner les coordonnées en X du centre, avec au milieu l'angle, puis la distance du centre .
    * @param angle l'angle du point provenant du centre
    * @param distance la distance du point provenant du centre
    * @return la coordonnée X
    */
   private int angleToX(double angle,int distance) {
      double a=Math.toRadians(angle);
      return centerX+(int) Math.floor((Math.cos(a)*distance)+0.5d);
   }

   /**
    * Donner les coordonnées en Y du centre, avec au milieu l'angle, puis la distance du centre
    * @param angle l'angle du point provenant du centre
    * @param distance la distance du point provenant du centre
    * @return la coordonnée Y
    */
   private int angleToY(double angle,int distance) {
      double a=Math.toRadians(angle);
      return centerY+(int) Math.floor((Math.sin(a)*distance)+0.5d);
   }
   private int getStrokeWidth() {
      if ((owner.options&0x40)>0) {
         return DisplayUtils.normalLine;
      }
      return (int)Math.floor(radius*0.07d);
   }

   private int getLabelStep() {
      int d=getStrokeWidth();
      if ((owner.options&8)>0) {
         return d*2;
      }
      return d;
   }
   private final Drawable loadImage(String s) {
      DecodeOptions options=ImageCache.createOptions();
      options.setFixedSize(bounds.width(),bounds.height());
      return ImageCache.getDrawable(s,options);
   }
   private static final String[] TEXTS;
   static {
      TEXTS=new String[] {decryptString(toDecodeChars("")),decryptString(toDecodeChars(""))};
   }
   private static String decryptString(char[] chars) {
      int length=chars.length;
      for (int i=0; length>i; i++) {
         char c=chars[i];
         int k=103;
         switch (i%5) {
            case 0:
               k=7;
               break;
            case 1:
               k=110;
               break;
            case 2:
               k=96;
               break;
         }

         chars[i]=((char)(k^c));
      }
      return new String(chars).intern();
   }
   private static char[] toDecodeChars(String string) {
      char[] chars=string.toCharArray();
      if (chars.length==1) {
         chars[0]^=0x67;
      }
      return chars;
   }
}
