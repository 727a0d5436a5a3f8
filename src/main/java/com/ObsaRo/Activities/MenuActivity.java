/*
 * Shows one truck's menu. onCreate starts the spinner and a MenuTask for the TruckName extra,
 * handing it _handler. When the handler receives a message it reads the task's result, and setMenu
 * fills the panel with a header per group and a row per item, or shows the error text if the
 * result is null.
 */
package com.ObsaRo.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ObsaRo.Core.Menu;
import com.ObsaRo.Core.MenuGroup;
import com.ObsaRo.Core.MenuItem;
import com.ObsaRo.Core.MenuTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class MenuActivity extends Activity {

	private View _loader;
	private ViewGroup _menuPanel;
	private View _loaderPanel;
	private MenuTask _menuTask;
	private Menu _menu;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		_loaderPanel = findViewById(R.id.loaderPanel);
		_loader = findViewById(R.id.loader);
		_menuPanel = (ViewGroup) findViewById(R.id.menu);

		// Load Menu
		_loaderPanel.setVisibility(View.VISIBLE);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.loader_animation);
		_loader.startAnimation(animation);
		
		TextView loaderText = (TextView) findViewById(R.id.loaderText);
		loaderText.setText(this.getResources().getString(R.string.loading_menu));

		// The launching intent must carry extras with TruckName; without extras getExtras()
		// returns null and onCreate fails here.
		String truckName = this.getIntent().getExtras().getString("TruckName");
		_menuTask = new MenuTask(truckName, _handler);
		_menuTask.execute((Void) null);
	}

	private void setMenu() {
		if (_menu != null) {
			LayoutInflater inflater = this.getLayoutInflater();

			// Rows are appended to _menuPanel in group order, each group's header before its
			// items.
			List<MenuGroup> groups = _menu.getGroups();
			int numGroups = groups.size();
			for (int groupIdx = 0; groupIdx < numGroups; groupIdx++) {
				MenuGroup group = groups.get(groupIdx);

				TextView header = (TextView) inflater.inflate(R.layout.header, null);
				header.setText(group.getTitle());
				_menuPanel.addView(header);

				List<MenuItem> items = group.getItems();
				int numItems = items.size();
				for (int itemIdx = 0; itemIdx < numItems; itemIdx++) {
					MenuItem item = items.get(itemIdx);

					ViewGroup menuItem = (ViewGroup) inflater.inflate(R.layout.menu_item, null);
					TextView name = (TextView) menuItem.findViewById(R.id.name);
					name.setText(item.getName());

					String price = item.getPrice();
					// A missing or empty price or description leaves that field with the layout's
					// own text.
					if (price != null && !price.equals("")) {
						TextView priceLabel = (TextView) menuItem.findViewById(R.id.price);
						priceLabel.setText(item.getPrice());
					}

					String description = item.getDescription();
					if (description != null && !description.equals("")) {
						TextView descLabel = (TextView) menuItem.findViewById(R.id.description);
						descLabel.setText(description);
					}

					
					_menuPanel.addView(menuItem);
				}
			}
			
			hideLoader();
		} else {
			setError();
		}
	}

	private void hideLoader() {
		_loaderPanel.setVisibility(View.GONE);
		_loader.clearAnimation();
	}

	/**
	 * Stops and hides only the spinner; the panel stays visible so the error message shows.
	 */
	private void setError() {
		_loader.clearAnimation();
		_loader.setVisibility(View.GONE);
		TextView loaderText = (TextView) findViewById(R.id.loaderText);
		loaderText.setText(this.getResources().getString(R.string.error_loading_menu));
	}

	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// get() waits for the task's result and rethrows a failure inside the task as
				// ExecutionException; either exception is only logged, leaving the loading panel
				// on screen.
				_menu = _menuTask.get();
				setMenu();
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
	};
}
