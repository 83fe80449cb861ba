/*
 * Fills the person detail page from a loaded PersonDetail in one pass. The profile section is
 * shown only when profile.info is present: empty text fields are hidden, the avatar is requested
 * at 64dp, the three stat boxes each get a third of the screen width and click listeners bound to
 * that info, and the primary and secondary buttons follow their enabled flags. The item section
 * binds a new PersonDetailAdapter and shows the more button only when a more action exists. A null
 * detail leaves every view untouched.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.PersonDetailPageView;

public final class PersonDetailFillRunnable implements Runnable {

    private PersonDetailPageView view;
    private PersonDetail data;
    final BaseActivity activity;

    public PersonDetailFillRunnable(PersonDetailPageView view,
    		PersonDetail detail, BaseActivity activity) {
        this.view = view;
        this.data = detail;
        this.activity = activity;

    }
    
    @Override
    public void run() {

		if (this.data != null) {
			final PersonInfo personInfo = this.data.profile.info;
			// A null info hides the profile layout and leaves the stats and buttons as they were.
			if (personInfo != null) {
				PersonDetailPageView.getProfileLayout(this.view).setVisibility(View.VISIBLE);

				if (personInfo != null) {
					// Each text field is compared to the empty string, so an empty value hides its
					// view; the fields must not be null.
					if (personInfo.avatarUrl.equals("") == false) {
						PersonDetailPageView.getAvatarView(this.view).setVisibility(
								View.VISIBLE);

						// 64dp is converted to pixels and used as both width and height when
						// building the avatar image URL.
						final int iconSize = DisplayUtil.dipToPx(this.activity,
								64.0F);
						PersonDetailPageView
								.getActivity(this.view).imageLoader
								.loadImage(this.activity,
										Analytics.buildImageUrl(this.activity,
												personInfo.avatarUrl, iconSize,
												iconSize),
										PersonDetailPageView.getAvatarView(this.view),
										PersonDetailPageView.getActivity(this.view).defaultImage, 0,
										0, null, 0);
					} else {
						PersonDetailPageView.getAvatarView(this.view).setVisibility(
								View.GONE);
					}
					if (personInfo.nickname.equals("") == false) {
						PersonDetailPageView.getNameView(this.view).setVisibility(
								View.VISIBLE);
						PersonDetailPageView.getNameView(this.view).setText(personInfo.nickname);
					} else {
						PersonDetailPageView.getNameView(this.view).setVisibility(
								View.GONE);
					}

					// Gender only swaps the marker drawable; the view stays visible either way.
					if (personInfo.male == true) {
						PersonDetailPageView.getGenderView(this.view).setBackgroundResource(
										R.drawable.mark_on);
					} else {
						PersonDetailPageView.getGenderView(this.view).setBackgroundResource(
										R.drawable.mark_off);
					}

					if (personInfo.signature.equals("") == false) {
						PersonDetailPageView.getSignatureView(this.view).setVisibility(
								View.VISIBLE);
						PersonDetailPageView.getSignatureView(this.view).setText(personInfo.signature);
					} else {
						PersonDetailPageView.getSignatureView(this.view).setVisibility(
								View.GONE);
					}

					if (personInfo.remark.equals("") == false) {
						PersonDetailPageView.getRemarkView(this.view).setVisibility(
								View.VISIBLE);
						PersonDetailPageView.getRemarkView(this.view).setText(personInfo.remark);
					} else {
						PersonDetailPageView.getRemarkView(this.view).setVisibility(
								View.GONE);
					}

					// Each stat box is a third of the screen width minus 10 pixels; a 1080-pixel
					// screen gives 1080 / 3 - 10 = 350 for each.
					PersonDetailPageView.getLeftStatBox(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
					PersonDetailPageView.getMiddleStatBox(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;
					PersonDetailPageView.getRightStatBox(this.view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(this.view) / 3 - 10;

					// Counts are concatenated onto an empty string because setText with a bare int
					// would be read as a string resource id.
					PersonDetailPageView.getLeftStatCount(this.view).setText("" + personInfo.leftStat.count);
					PersonDetailPageView.getLeftStatLabel(this.view).setText(personInfo.leftStat.label);
					PersonDetailPageView.getMiddleStatCount(this.view).setText("" + personInfo.middleStat.count);
					PersonDetailPageView.getMiddleStatLabel(this.view).setText(personInfo.middleStat.label);
					PersonDetailPageView.getRightStatCount(this.view).setText("" + personInfo.rightStat.count);
					PersonDetailPageView.getRightStatLabel(this.view).setText(personInfo.rightStat.label);

					// Each listener captures this runnable and the same info, so clicks act on the
					// data just shown.
					PersonDetailPageView.getLeftStatBox(this.view).setOnClickListener(new LeftStatClickListener(this, personInfo));

					PersonDetailPageView.getMiddleStatBox(this.view).setOnClickListener(new MiddleStatClickListener(this, personInfo));

					PersonDetailPageView.getRightStatBox(this.view).setOnClickListener(new RightStatClickListener(this, personInfo));
				}

				final ActionButton primaryButton = this.data.profile.primaryButton;
				if (primaryButton != null) {
					PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getPrimaryButton(this.view).setText(primaryButton.text);
					// An enabled primary button gets the primary background and white text, a
					// disabled one the disabled background and text color; the click listener is
					// attached in both cases.
					if (primaryButton.enabled) {
						PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(
								R.drawable.btn_primary);
						PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
					} else {
						PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(
								R.drawable.btn_primary_disabled);
						PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(
								R.color.btn_primary_disabled_text));
					}
					PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PrimaryButtonClickListener(this, primaryButton));
				} else {
					PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
				}

				final ActionButton secondaryButton = this.data.profile.secondaryButton;
				if (secondaryButton != null) {
					PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
					// Only an enabled secondary button gets new text and a click listener; a
					// disabled one keeps its previous text.
					if (secondaryButton.enabled) {
						PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
						PersonDetailPageView.getSecondaryButton(this.view).setText(secondaryButton.text);
						PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new SecondaryButtonClickListener(this,
										secondaryButton));
					} else {
						PersonDetailPageView.getSecondaryButton(this.view).setEnabled(false);
					}

				} else {
					PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
				}
				

			} else {
                PersonDetailPageView.getProfileLayout(this.view).setVisibility(View.GONE);						
			}
			
			final PersonItems personItems = this.data.items;
			// A null items object hides both the list and the more button.
			if(personItems != null) {
				PersonDetailPageView.getItemList(this.view).setVisibility(View.VISIBLE);
				
				// A new adapter is built on every run from the current items.
				PersonDetailAdapter adapter = new PersonDetailAdapter(this.view,this.activity,personItems.items);
				PersonDetailPageView.getItemList(this.view).setAdapter(adapter);
				// The more button appears only when the items carry a moreAction; its listener
				// receives the whole items object.
				if(personItems.moreAction != null) {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);

                    PersonDetailPageView
                            .getMoreButton(this.view)
                            .setOnClickListener(
                                    new MoreItemsClickListener(this,
                                            personItems));
			   }
				else {
					 PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
				}
			}
			else {
				PersonDetailPageView.getItemList(this.view).setVisibility(View.GONE);
				PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
			}
			
		}
    }
}
